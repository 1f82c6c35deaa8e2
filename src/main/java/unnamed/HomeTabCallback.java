package unnamed;

import com.lanlelio.android.sixcity.ui.FragmentTabActivity;
import com.lanlelio.android.sixcity.ui.home.FragmentHome;

public class HomeTabCallback implements TabCallback {

	final FragmentHome home;

	public HomeTabCallback(FragmentHome act) {
		this.home = act;
	}

	/**
	 * Returns false for every query, so this tab never consumes one.
	 */
	@Override
	public boolean handleQuery(String query) {

		return false;
	}

	@Override
	public void refreshTab() {

		// menuDrawer is static and may not exist yet, so it is checked first. The drawer reloads the
		// categories, which the home list's reply has just put in the cache, so both list the same.
		if (FragmentTabActivity.menuDrawer != null && home.getActivity() instanceof FragmentTabActivity) {
			FragmentTabActivity.refreshCategories((FragmentTabActivity) home.getActivity());
		}
	}

}
