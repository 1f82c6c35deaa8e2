package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.lanlelio.android.sixcity.ui.MySixCity.order.OrderFragment;

/**
 * Order list group click event listener.
 * 
 */
public class OrderGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final OrderFragment fragment;
    
    public OrderGroupClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Consuming every group click also stops tap expansion, so groups must be expanded from code.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // handled here, so groups are not collapsed by a click
        return true;
    }

}
