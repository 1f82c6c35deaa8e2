/*
 * Shows one default shipping company per destination country for the cart's products and lets the
 * user swap any of them before ordering. loadFirms collects country ids from the products' first
 * grab attributes into firmIdsByCountry and requests the defaults. onResult turns each returned
 * CountryFirm into a list row and records its firm id in the same map. onPositionClicked opens
 * SelectExpressActivity, whose result replaces that row and its map entry, and the confirm button
 * passes the map with the original cart extras to the order screen.
 */
package com.lanlelio.android.sixcity.ui.ShoppingCart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.CountryFirm;
import com.lanlelio.android.sixcity.model.FirmModel;
import com.lanlelio.android.sixcity.model.GrabAttrs;
import com.lanlelio.android.sixcity.model.Rate;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.ShopingCart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppNavigator;
import unnamed.AppUtils;
import unnamed.CollectionUtils;
import unnamed.FirmCountryTypeToken;
import unnamed.FirmListAdapter;
import unnamed.FirmSelectionListener;
import unnamed.LoadingDialogHelper;
import unnamed.ResponseCallback;

public class FirmActivity extends BaseActivity implements ResponseCallback,
		FirmSelectionListener, View.OnClickListener {

	private Button confirmButton;
	private TextView backButton;
	private ListView listView;
	private FirmListAdapter firmAdapter;
	private DataManager dataManager;
	private List<FirmModel> firms;
	private List<ShopingCart> products;
	private List<Rate> rates;
	/**
	 * Maps country id to the chosen shipping-company id. It starts at 0 for each country, is
	 * filled by onResult and onActivityResult, and is passed on at confirm; a country with no
	 * returned firm keeps 0.
	 */
	private HashMap<Integer, Integer> firmIdsByCountry;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.firm_back);
		dataManager = new DataManager(this, this, getClassName());
		Intent intent = getIntent();
		products = (List<ShopingCart>) intent.getSerializableExtra("PRODUCTS");
		rates = (List<Rate>) intent.getSerializableExtra("RATES");

		initViews();
		bindListeners();
		loadFirms();
	}

	private void initViews() {
		((TextView) findViewById(R.id.title_txt)).setText(R.string.delivery);
		backButton = (TextView) findViewById(R.id.left_button);
		confirmButton = (Button) findViewById(R.id.btn_firm);
		listView = (ListView) findViewById(R.id.lv_firms);
		firmAdapter = new FirmListAdapter(this, false, this);
		listView.setAdapter(firmAdapter);
	}

	private void loadFirms() {
		firmIdsByCountry = new HashMap<Integer, Integer>();
		if (!CollectionUtils.isListEmpty(products)) {
			// Only the first grab attribute's country counts for each product, and products
			// without attributes are skipped. Repeated countries collapse into one key, so
			// products from countries 3, 3 and 5 give the keys {3, 5}.
			for (int i = 0; i < products.size(); i++) {
				if (CollectionUtils.isListEmpty(products.get(i).getGrabAttrs())) {
					continue;
				}
				int countryId = products.get(i).getGrabAttrs().get(0)
						.getCountryId();
				if (!firmIdsByCountry.containsKey(countryId)) {
					firmIdsByCountry.put(countryId, 0);
				}
			}
		}
		// An empty map only shows a tip; the request still goes out with an empty id array.
		if (CollectionUtils.isMapEmpty(firmIdsByCountry)) {
			AppUtils.showToastResource(R.string.tip_no_data);
		}
		LoadingDialogHelper.showLoading(this, false);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("CountryIds",
				CollectionUtils.toIntegerArray(firmIdsByCountry.keySet()));
		dataManager
				.request("catelog/shipcompany/default", params, new FirmCountryTypeToken(this).getType());
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && data != null) {
			FirmModel firm = (FirmModel) data.getSerializableExtra("SELECTED_FIRM");
			int position = data.getIntExtra("POSITION", 0);
			// POSITION comes back because SelectExpressActivity returns its own launching intent,
			// which still carries the extra put by onPositionClicked. A returned firm from a
			// different country is ignored.
			FirmModel oldFirm = firms.get(position);
			if (firm != null && oldFirm.getCountryId() == firm.getCountryId()) {
				firm.setCountryName(oldFirm.getCountryName());
				firms.remove(position);
				firms.add(position, firm);
				firmAdapter.setItems(firms);
				// The map is keyed by the old firm's country, which the check above made equal to
				// the new firm's country.
				firmIdsByCountry.put(oldFirm.getCountryId(), firm.getId());
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.btn_firm:
			// Products, rates and total are forwarded straight from this screen's own intent, so
			// only the firm map is built here.
			Intent intent = getIntent();
			AppNavigator.openSubmitOrder(
					FirmActivity.this,
					intent.getSerializableExtra("PRODUCTS"),
					(List<Rate>) intent.getSerializableExtra("RATES"),
					intent.getDoubleExtra("TOTAL_PRICE", 0),
					firmIdsByCountry);
			break;
		}
	}

	@Override
	public void onResult(ResponseBase data, String requestString) {
		LoadingDialogHelper.dismissLoading();
		if ("catelog/shipcompany/default".equals(requestString)
				&& data.isSuccess()) {
			List<?> countryFirms = data.getList();
			firms = new ArrayList<FirmModel>();
			if (!CollectionUtils.isListEmpty(countryFirms)) {
				for (Object obj : countryFirms) {
					CountryFirm countryFirm = (CountryFirm) obj;
					FirmModel firm = countryFirm.getShippingCompany();
					firm.setCountryName(findCountryName(countryFirm));
					firms.add(firm);
					// This overwrites the 0 placeholder from loadFirms; a country in the response
					// that was never requested is added as a new key.
					firmIdsByCountry.put(countryFirm.getCountryId(),
							firm.getId());
				}
			}
			firmAdapter.setItems(firms);
		}
	}

	/**
	 * Searches rates in order for an id equal to the country id and returns null when none
	 * matches, which leaves the row without a country name.
	 */
	private String findCountryName(CountryFirm countryFirm) {
		for (Rate rate : rates) {
			if (rate.getId() == countryFirm.getCountryId()) {
				return rate.getName();
			}
		}
		return null;
	}

	@Override
	public void onPositionClicked(int position) {
		Intent intent = new Intent(this, SelectExpressActivity.class);
		intent.putExtra("POSITION", position);
		// The row's current firm is passed so SelectExpressActivity can query its country and
		// pre-select it.
		intent.putExtra("SELECTED_FIRM", firms.get(position));
		startActivityForResult(intent, 2001);
	}

	@Override
	public void onFirmClicked(FirmModel firm) {
		Intent intent = new Intent(this, FirmIntroductionActivity.class);
		intent.putExtra("FIRM_PRODUCT", firm);
		startActivity(intent);

	}
}
