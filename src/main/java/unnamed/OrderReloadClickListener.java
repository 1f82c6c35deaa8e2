/*
 * Reloads the order list from scratch: it shows the loading dialog, sets the fragment's page back
 * to 1, then calls loadOrders.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.ui.MySixCity.order.OrderFragment;

/**
 * Order list reload onclick listener.
 * 
 */
public class OrderReloadClickListener implements View.OnClickListener {

    final OrderFragment fragment;
    
    public OrderReloadClickListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoadingDialogHelper.showLoading(fragment.getActivity(), false);
        // The page is reset before loading so that loadOrders starts from the first page.
        OrderFragment.setPage(fragment, 1);
        fragment.loadOrders();
    }

}
