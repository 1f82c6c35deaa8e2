/*
 * Connects the pull-to-refresh gesture on the home ListView to FragmentHome.refresh, which each
 * pull calls with the fragment and 1000.
 */
package unnamed;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.lanlelio.android.sixcity.ui.home.FragmentHome;

/**
 * 下拉刷新
 */
public class HomeRefreshListener implements OnRefreshListener<ListView> {

	final FragmentHome home;

	public HomeRefreshListener(FragmentHome act) {
		this.home = act;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		FragmentHome.refresh(home, 1000);
	}

}
