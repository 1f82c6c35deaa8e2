/*
 * Handles a tap in the side menu list: it toggles the menu drawer, passes the tapped position to
 * the MySixCity fragment when that fragment exists, and moves the highlight in the menu adapter,
 * which redraws the list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lanlelio.android.sixcity.ui.FragmentTabActivity;

public class TabItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final FragmentTabActivity activity;

	public TabItemClickListener(FragmentTabActivity fragmenttabactivity)
    {
        activity = fragmenttabactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        FragmentTabActivity.menuDrawer.toggleMenu();
        if(FragmentTabActivity.getMySixCityFragment(activity) != null) {
            FragmentTabActivity.getMySixCityFragment(activity).onIndexSelected(i);
        }
        FragmentTabActivity.getMenuAdapter(activity).setSelectedIndex(i);
    }
}
