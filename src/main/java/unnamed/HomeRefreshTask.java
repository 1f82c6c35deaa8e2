/*
 * Runnable that ends the home list's pull-to-refresh state by calling onRefreshComplete on it.
 */
package unnamed;

import com.lanlelio.android.sixcity.ui.home.FragmentHome;

public class HomeRefreshTask implements Runnable {

	final FragmentHome home;

	public HomeRefreshTask(FragmentHome act) {
		this.home = act;
	}

	@Override
	public void run() {
		FragmentHome.getRefreshListView(home).onRefreshComplete();
	}

}
