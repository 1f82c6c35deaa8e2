/*
 * Shows the details of one shipping company passed in the FIRM_PRODUCT extra: its logo, name,
 * default shipping prices and weights, short tags and HTML description. onCreate reads the extra,
 * then initViews finds the widgets before bindData fills them, so that order must hold. The back
 * button closes the screen through its listener.
 */
package com.lanlelio.android.sixcity.ui.ShoppingCart;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.FirmModel;
import com.lanlelio.android.sixcity.model.ShippingWayDefault;
import com.lanlelio.android.sixcity.ui.widget.HorizontalView;
import com.lanlelio.android.sixcity.ui.widget.NoProgressWebView;

import unnamed.AppUtils;
import unnamed.FirmIntroductionCloseListener;
import unnamed.ImageLoaderUtils;

public class FirmIntroductionActivity extends BaseActivity {

	private FirmModel firm;
	private ImageView logoView;
	private TextView nameView, priceView, weightView, continuedPriceView,
			continuedWeightView;
	private HorizontalView tagsView;
	private NoProgressWebView descriptionView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.firm_introduction);
		setTitleRes(R.string.firm_introduction);

		Intent intent = getIntent();
		firm = (FirmModel) intent.getSerializableExtra("FIRM_PRODUCT");

		initViews();
		bindData();
		bindListeners();
	}

	private void initViews() {
		logoView = (ImageView) findViewById(R.id.iv_logo);
		nameView = (TextView) findViewById(R.id.tv_Name);
		priceView = (TextView) findViewById(R.id.tv_price);
		weightView = (TextView) findViewById(R.id.tv_weight);
		continuedPriceView = (TextView) findViewById(R.id.tv_continued_price);
		continuedWeightView = (TextView) findViewById(R.id.tv_continued_weight);
		tagsView = (HorizontalView) findViewById(R.id.tow_lable);
		descriptionView = (NoProgressWebView) findViewById(R.id.wv_descri);
	}

	private void bindData() {
		// Without the extra, every widget keeps its layout defaults.
		if (firm != null) {
			ImageLoaderUtils.loadImage(logoView,
					firm.getLogo(), R.drawable.default_background, this);
			nameView.setText(firm.getName());
			ShippingWayDefault shippingWayDefault = firm
					.getShippingWayDefault();
			// Way type 4 shows a single price and weight and hides the continued-weight pair.
			// Every other type shows a first-weight price plus a continued-weight price.
			if (shippingWayDefault.getWayType() == 4) {
				continuedPriceView.setVisibility(View.GONE);
				continuedWeightView.setVisibility(View.GONE);
				priceView.setText(getString(R.string.common_price_pattern,
						shippingWayDefault
								.getPriceStr()));
				weightView.setText(getString(R.string.frimitem_weight_num,
						shippingWayDefault.getWeight()));

			} else {
				priceView
						.setText(getString(
								R.string.common_price_pattern,
								shippingWayDefault
										.getFirstWeightPriceStr()));
				weightView.setText(getString(R.string.frimitem_first_weight,
						shippingWayDefault.getFirstWeight()));
				continuedPriceView.setText(getString(
						R.string.common_price_pattern,
						shippingWayDefault
								.getContinuedWeightPriceStr()));
				continuedWeightView.setText(getString(R.string.frimitem_weight,
						shippingWayDefault.getContinuedWeight()));
			}
			// Tags are separated by semicolons, so "fast;tracked" yields two labels, and an empty
			// string still yields one empty label.
			String tags[] = firm.getShortDescription()
					.split(";");
			// Label text is dark grey at size 12, and the last argument is the screen width less
			// 130dp.
			tagsView
					.setItems(tags, R.drawable.bg_label, AppUtils.dp2px(this,
									3), Color.parseColor("#333333"), 12, AppUtils
									.getScreenWidth() - AppUtils.dp2px(this, 130));

			// The description is wrapped by the html_format_string resource and loaded as UTF-8
			// HTML with no base URL, so relative links in it don't resolve against any site.
			descriptionView.loadDataWithBaseURL(
					null,
					getString(R.string.html_format_string, firm.getDescription()),
					"text/html", "utf-8", null);
			descriptionView.getSettings().setBuiltInZoomControls(false);
		}
	}

	private void bindListeners() {
		findViewById(R.id.left_button).setOnClickListener(
				new FirmIntroductionCloseListener(this));

	}

}
