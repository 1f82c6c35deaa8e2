/*
 * Reports a tap on a cart's group header through onCartSelected with the cart captured at bind
 * time; nothing happens while the adapter has no listener.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.model.ShopingCart;

class CartItemClickListener implements View.OnClickListener {
    final CartExpandableAdapter adapter;
    final ShopingCart cart;

    CartItemClickListener(CartExpandableAdapter adapter, ShopingCart cart) {
        this.adapter = adapter;
        this.cart = cart;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener != null) {
            adapter.listener.onCartSelected(cart);
        }
    }
}
