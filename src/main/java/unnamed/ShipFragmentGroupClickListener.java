/*
 * Returning true from onGroupClick tells ExpandableListView the click is already handled. Tapping
 * a group header in the ship list therefore never expands or collapses that group.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.lanlelio.android.sixcity.ui.MySixCity.order.ShipFragment;

public class ShipFragmentGroupClickListener implements ExpandableListView.OnGroupClickListener {

    private final ShipFragment fragment;

    public ShipFragmentGroupClickListener(ShipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        return true;
    }
}
