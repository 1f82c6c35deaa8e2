package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.model.OrderList;

/**
 * Sends a click on the item layout to onDetailClick with the order bound at draw time.
 */
class OrderThirdActionListener implements View.OnClickListener {
    
    final OrderExpandableAdapter adapter;
    final OrderList order;
    
    OrderThirdActionListener(OrderExpandableAdapter adapter, OrderList order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        if(adapter.callback!=null) 
            adapter.callback.onDetailClick(order);
    }

}
