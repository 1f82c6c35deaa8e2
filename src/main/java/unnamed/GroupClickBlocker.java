/*
 * Group click listener that returns true for every group click, consuming it so the
 * ExpandableListView's default expand and collapse on a group tap does not happen.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.lanlelio.android.sixcity.ui.widget.CustomExpandableListView;

public class GroupClickBlocker implements ExpandableListView.OnGroupClickListener {

    final CustomExpandableListView listView;

    public GroupClickBlocker(CustomExpandableListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
