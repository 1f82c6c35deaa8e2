/*
 * Group click handler for MergeBoxActivity's expandable list. Returning true marks every group
 * click as handled, so the list never expands or collapses a group on tap.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.lanlelio.android.sixcity.ui.MySixCity.order.MergeBoxActivity;

public class NoGroupCollapseListener implements ExpandableListView.OnGroupClickListener {
  final MergeBoxActivity activity;

  public NoGroupCollapseListener(MergeBoxActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
    return true;
  }
}
