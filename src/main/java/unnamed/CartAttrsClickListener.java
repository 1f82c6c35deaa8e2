/*
 * Forwards a tap on an item row's content to onAttrsClicked with the row's cart and item. It does
 * so only when the adapter has a listener and the cart meets its minimum order, so items of a cart
 * below its minimum do nothing when tapped.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.model.GrabAttrs;
import com.lanlelio.android.sixcity.model.ShopingCart;

class CartAttrsClickListener implements View.OnClickListener {
    final CartExpandableAdapter adapter;
    final ShopingCart cart;
    final GrabAttrs attrs;

    CartAttrsClickListener(CartExpandableAdapter adapter, ShopingCart cart, GrabAttrs attrs) {
        this.adapter = adapter;
        this.cart = cart;
        this.attrs = attrs;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null && cart.isEnough()) {
            adapter.listener.onAttrsClicked(cart, attrs);
        }
    }
}
