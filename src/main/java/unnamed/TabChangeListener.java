/*
 * Tab change callback for FragmentTabActivity: it parses the tab tag as a number, moves the
 * selected look from the old tab to the new one, records the new index, and sets the menu drawer's
 * touch mode for the first tab apart from all others.
 */
package unnamed;

import android.widget.TabHost;

import com.lanlelio.android.sixcity.ui.FragmentTabActivity;

import net.simonvt.menudrawer.MenuDrawer;

public class TabChangeListener implements TabHost.OnTabChangeListener {
	final FragmentTabActivity activity;

	public TabChangeListener(FragmentTabActivity fragmenttabactivity)
    {
        activity = fragmenttabactivity;
    }

    public void onTabChanged(String s)
    {
        // Tab tags must be decimal integers; any other tag throws NumberFormatException.
        int i = Integer.valueOf(s).intValue();
        if(i == 1) {
            FragmentTabActivity.isMenuOpen(activity);
        }
        if(i != FragmentTabActivity.getCurrentTab(activity))
        {
            FragmentTabActivity.updateTabState(activity, i, true);
            FragmentTabActivity.updateTabState(activity, FragmentTabActivity.getCurrentTab(activity), false);
            FragmentTabActivity.setTabIndex(activity, i);
        }
        MenuDrawer menudrawer = FragmentTabActivity.menuDrawer;
        int j;
        if(i == 0) {
            j = 2;
        } else {
            j = 0;
        }
        menudrawer.setTouchMode(j);
    }
}
