/*
 * Confirms a placed order and sends the user to the main screen's tab 1 whenever this screen
 * closes.
 */
package com.lanlelio.android.sixcity.ui.ShoppingCart;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;

import unnamed.AppNavigator;
import unnamed.AppUtils;
import unnamed.CloseClickListener;

public class SubmitOrderSuccessActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The feature must be requested before setContentView adds content, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.actitity_order_submit_success);
		initViews();
	}

	private void initViews() {
		setTitleRes(R.string.order_success_activity_title);

		findViewById(R.id.left_button).setVisibility(View.GONE);

		TextView operationButton = (TextView) findViewById(R.id.right_button);
		TextView tipText = (TextView) findViewById(R.id.tv_success_tip);
		int color = getResources().getColor(R.color.font_color_red);
		// Three nested colorSpan calls mark the character ranges 3 to 9, 10 to 13 and 16 to 22 of
		// the tip text in red, each call wrapping the result of the inner one.
		CharSequence content = AppUtils.colorSpan(
				AppUtils.colorSpan(
						AppUtils.colorSpan(
								getResources().getString(R.string.tip_order_success),
								color, 3, 9), color, 10, 13), color, 16, 22);
		tipText.setText(content);

		operationButton.setText(R.string.order_continue);
		operationButton.setOnClickListener(new CloseClickListener(this));
	}

	@Override
	public void finish() {
		super.finish();
		AppNavigator.startMainTab(this, 1);
	}
}
