package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.model.OrderList;

/**
 * Sends a click on the second action to onPayClick for the order bound at draw time.
 */
class OrderSecondActionListener implements View.OnClickListener {
    
    final OrderExpandableAdapter adapter;
    final OrderList order;
    
    OrderSecondActionListener(OrderExpandableAdapter adapter, OrderList order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        if(adapter.callback!=null) 
            adapter.callback.onPayClick(order);
    }

}
