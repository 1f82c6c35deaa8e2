/*
 * Handles the order refresh broadcast for FragmentTabActivity without reading the intent. If tab 2
 * is showing and the home fragment exists, that fragment's onAction runs now and the pending home
 * refresh flag is cleared; otherwise only the flag is set.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanlelio.android.sixcity.ui.FragmentTabActivity;

public class OrderRefreshReceiver extends BroadcastReceiver {
    final FragmentTabActivity activity;

    public OrderRefreshReceiver(FragmentTabActivity fragmenttabactivity) {
        super();
        activity = fragmenttabactivity;
    }

    /**
     * The TabHandler argument is ignored.
     */
    public OrderRefreshReceiver(FragmentTabActivity fragmenttabactivity, TabHandler tabhandler)
    {
        this(fragmenttabactivity);
    }

    public void onReceive(Context context, Intent intent)
    {
        if(FragmentTabActivity.getTabHost(activity).getCurrentTab() == 2 && FragmentTabActivity.getHomeFragment(activity) != null)
        {
            FragmentTabActivity.getHomeFragment(activity).onAction();
            FragmentTabActivity.setPendingHomeRefresh(activity, false);
        } else
            FragmentTabActivity.setPendingHomeRefresh(activity, true);
    }
}
