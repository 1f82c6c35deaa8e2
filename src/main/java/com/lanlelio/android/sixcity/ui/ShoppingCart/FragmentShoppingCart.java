/*
 * Hosts the shopping cart view inside a fragment stack, building the view once and reusing it each
 * time the fragment's view is recreated. onResume refreshes the login state, and onCartRefresh
 * picks one of two reload paths depending on login.
 */
package com.lanlelio.android.sixcity.ui.ShoppingCart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlelio.android.sixcity.StackFragment;

import unnamed.OnCartRefreshListener;
import unnamed.ShoppingCartView;

public class FragmentShoppingCart extends StackFragment implements OnCartRefreshListener {

    private ShoppingCartView cartView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            pageName = "FragmentShoppingCart";
            cartView = new ShoppingCartView(getActivity());
            attachContentView(cartView.getView(), false);
            cartView.refreshOnResume();
        }
        // A reused view may still be attached to an old container, and it must be detached before
        // it can be added again.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        cartView.updateLoginState();
    }

    @Override
    public void onCartRefresh(boolean isLogin) {
        if (isLogin) {
            cartView.refreshOnResume();
        } else {
            cartView.reloadCart();
        }
    }

}
