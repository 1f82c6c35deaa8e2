package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.model.OrderList;

/**
 * Sends a click on the first action to onCancelClick for the order bound at draw time.
 */
class OrderFirstActionListener implements View.OnClickListener {
    
    final OrderExpandableAdapter adapter;
    final OrderList order;
    
    OrderFirstActionListener(OrderExpandableAdapter adapter, OrderList order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        if(adapter.callback!=null) 
            adapter.callback.onCancelClick(order);
    }

}
