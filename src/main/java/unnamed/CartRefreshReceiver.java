/*
 * Handles the cart refresh broadcast for FragmentTabActivity. When the CART_REFRESH extra is true
 * or absent and the cart tab (index 1) is showing with its fragment created, the cart reloads at
 * once and the pending flag is cleared; otherwise the cart count is refreshed and, if a refresh
 * was requested, the pending cart flag is set.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanlelio.android.sixcity.ui.FragmentTabActivity;

public class CartRefreshReceiver extends BroadcastReceiver {
    final FragmentTabActivity activity;

    public CartRefreshReceiver(FragmentTabActivity fragmenttabactivity) {
        super();
        activity = fragmenttabactivity;
    }

    /**
     * The TabHandler argument is ignored; this overload behaves like the one-argument constructor.
     */
    public CartRefreshReceiver(FragmentTabActivity fragmenttabactivity, TabHandler tabhandler)
    {
        this(fragmenttabactivity);
    }

    public void onReceive(Context context, Intent intent)
    {
        if(intent.getBooleanExtra("CART_REFRESH", true))
            if(FragmentTabActivity.getTabHost(activity).getCurrentTab() == 1 && FragmentTabActivity.getCartFragment(activity) != null)
            {
                FragmentTabActivity.getCartFragment(activity).onCartRefresh(true);
                FragmentTabActivity.setPendingCartRefresh(activity, false);
            } else
            {
                FragmentTabActivity.refreshCartCount(activity);
                FragmentTabActivity.setPendingCartRefresh(activity, true);
            }
        else
            FragmentTabActivity.refreshCartCount(activity);
    }
}
