/*
 * On click, shows the loading dialog on the fragment's activity, sets the fragment's page back to
 * 1 and calls loadShips(). The page is reset before loading, so the request starts from the first
 * page.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.ui.MySixCity.order.ShipFragment;

public class ShipFragmentClickListener implements View.OnClickListener {

    private final ShipFragment fragment;

    public ShipFragmentClickListener(ShipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoadingDialogHelper.showLoading(fragment.getActivity(), false);
        ShipFragment.setPage(fragment, 1);
        fragment.loadShips();
    }
}
