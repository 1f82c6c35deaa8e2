/*
 * Looks up the order by group position at click time, not bind time, and passes it to
 * onDetailClick when the adapter has a callback.
 */
package unnamed;

import android.view.View;

class OrderPositionClickListener implements View.OnClickListener {
    
    final OrderExpandableAdapter adapter;
    final int position;
    
    OrderPositionClickListener(OrderExpandableAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.callback!=null)
            adapter.callback.onDetailClick(adapter.getOrder(position));
    }

}
