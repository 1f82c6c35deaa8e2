/*
 * Child click listener for the package list that handles nothing: returning false leaves the click
 * unconsumed, so ExpandableListView keeps its default child handling.
 */
package unnamed;

import android.view.View;
import android.widget.ExpandableListView;

import com.lanlelio.android.sixcity.ui.MySixCity.order.PackageFragment;

/**
 * Package list child(group product) click event listener.
 * 
 */
public class PackageChildClickListener implements ExpandableListView.OnChildClickListener {

    final PackageFragment fragment;
    
    public PackageChildClickListener(PackageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // not handled here
        return false;
    }

}
