/*
 * Wraps the shopping cart view in a standalone screen with a title bar. onCreate builds the view,
 * makes its own left button visible and closing, then inflates it under a title bar whose right
 * button also closes. onStart refreshes the login state, and a 5001 result reloads the cart.
 */
package com.lanlelio.android.sixcity.ui.ShoppingCart;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;

import unnamed.LoadingDialogHelper;
import unnamed.OnCheckoutListener;
import unnamed.ShoppingCartCloseListener;
import unnamed.ShoppingCartView;

/**
 * Standalone cart screen: the cart view's own 返回 closes it (the view has no title bar for setLeftButton).
 */
public class ShoppingCartActivity extends BaseActivity implements
		OnCheckoutListener {

	private ShoppingCartView cartView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cartView = new ShoppingCartView(this, this, false);
		cartView.refreshOnResume();
		View view = cartView.getView();
		view.findViewById(R.id.left_button).setVisibility(View.VISIBLE);
		// Without a title bar the cart view's own 返回 closes the screen.
		view.findViewById(R.id.left_button).setOnClickListener(new ShoppingCartCloseListener(this));
		inflateViewWithTitleBar(view, false);
		setRightButton(R.drawable.title_bg_cancel,
				new ShoppingCartCloseListener(this));
		setLeftButton(R.drawable.title_bg_back, this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		cartView.updateLoginState();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 5001 && resultCode == RESULT_OK) {
			cartView.reloadCart();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event closes the screen, dismissing any loading dialog first;
		// repeated events fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			LoadingDialogHelper.dismissLoading();
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCheckout() {
		// 点击后退键的回调
		finish();

	}

}
