/*
 * Returning true from onGroupClick tells ExpandableListView the click is already handled. Tapping
 * a group header in SubmitDepotActivity's list therefore never expands or collapses it.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.lanlelio.android.sixcity.ui.MySixCity.order.SubmitDepotActivity;

public class SubmitDepotGroupClickListener implements ExpandableListView.OnGroupClickListener {

    private final SubmitDepotActivity activity;

    public SubmitDepotGroupClickListener(SubmitDepotActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        return true;
    }
}
