/*
 * Starts a pull-to-refresh load of older chat messages. The load itself runs in RefreshRunnable
 * after a short delay.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.lanlelio.android.sixcity.ui.service.EaseChatFragmentX;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final EaseChatFragmentX fragment;

    public RefreshListener(EaseChatFragmentX fragment) {
        this.fragment = fragment;
    }

    @Override// 下拉刷新监听
    public void onRefresh() {
        // RefreshRunnable runs 600 ms later, on the looper of the thread that built this Handler.
        new Handler().postDelayed(new RefreshRunnable(this), 600);
    }
}
