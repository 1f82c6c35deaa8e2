/*
 * Group click listener for the order-submit list that returns true for every tap, marking it
 * handled so ExpandableListView never expands or collapses a group on click.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.lanlelio.android.sixcity.ui.ShoppingCart.SubmitOrderActivity;

public class SubmitGroupClickListener implements ExpandableListView.OnGroupClickListener {

    final SubmitOrderActivity activity;

    public SubmitGroupClickListener(SubmitOrderActivity submitorderactivity)
    {
        activity = submitorderactivity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandablelistview, View view, int i, long l)
    {
        return true;
    }
}
