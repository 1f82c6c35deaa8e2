package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.lanlelio.android.sixcity.ui.MySixCity.order.OrderDetailActivity;

/**
 * Order detail group click event listener.
 * 
 */
public class OrderDetailGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final OrderDetailActivity activity;
    
    public OrderDetailGroupClickListener(OrderDetailActivity activity) {
        this.activity = activity;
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
