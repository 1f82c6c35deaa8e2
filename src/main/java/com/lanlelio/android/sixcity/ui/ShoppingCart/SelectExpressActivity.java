/*
 * Lets the user pick a shipping company for one country and returns the choice to the caller.
 * loadExpressCompanies reads the SELECTED_FIRM extra and requests the companies for that firm's
 * country. onResult fills the list and pre-selects the passed firm, and the confirm button sends
 * the adapter's selection back as RESULT_OK.
 */
package com.lanlelio.android.sixcity.ui.ShoppingCart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.FirmModel;
import com.lanlelio.android.sixcity.model.ResponseBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils;
import unnamed.FirmListAdapter;
import unnamed.FirmResponseTypeToken;
import unnamed.FirmSelectionListener;
import unnamed.LoadingDialogHelper;
import unnamed.ResponseCallback;

public class SelectExpressActivity extends BaseActivity implements
		ResponseCallback, FirmSelectionListener, View.OnClickListener {

	private Button confirmButton;
	private ListView listView;
	private FirmListAdapter expressAdapter;
	private DataManager dataManager;
	/**
	 * This is the firm passed by the caller; it supplies the country for the query and the row to
	 * pre-select.
	 */
	private FirmModel selectedFirm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.firm_back);
		setTitleRes(R.string.delivery);

		dataManager = new DataManager(this, this, getClassName());
		initViews();
		bindListeners();
		loadExpressCompanies();
	}

	private void initViews() {
		confirmButton = (Button) findViewById(R.id.btn_firm);
		listView = (ListView) findViewById(R.id.lv_firms);
		expressAdapter = new FirmListAdapter(this, true, this);
		listView.setAdapter(expressAdapter);
	}

	private void loadExpressCompanies() {
		selectedFirm = (FirmModel) getIntent().getSerializableExtra(
				"SELECTED_FIRM");
		// Without the extra, no request is made and the list stays empty.
		if(selectedFirm!=null){
			LoadingDialogHelper.showLoading(this, false);
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("CountryId", selectedFirm.getCountryId());
			dataManager.request("catelog/shipcompanies",
					params, new FirmResponseTypeToken(this).getType());
		}
	}

	private void bindListeners() {
		findViewById(R.id.left_button).setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.btn_firm:
			FirmModel firm = expressAdapter.getSelectedFirm();
			// The result is the launching intent itself, so its POSITION extra goes back to the
			// caller along with the new firm.
			setResult(RESULT_OK, getIntent().putExtra("SELECTED_FIRM", firm));
			finish();
			break;
		}
	}

	@Override
	public void onResult(ResponseBase data, String requestString) {
		LoadingDialogHelper.dismissLoading();
		if ("catelog/shipcompanies".equals(requestString)
				&& data.isSuccess()) {
			List<?> companies = data.getList();
			expressAdapter.addItems((List<FirmModel>) companies);
			// Pre-select the current firm
			if(!CollectionUtils.isListEmpty(companies)){
				expressAdapter.setSelectedFirm(selectedFirm);
			}
		}
	}

	/**
	 * Row clicks need no action here; details are opened through onFirmClicked.
	 */
	@Override
	public void onPositionClicked(int position) {
	}

	@Override
	public void onFirmClicked(FirmModel firm) {
		// Opens the same detail screen FirmActivity uses, with the tapped firm.
		Intent intent = new Intent(this, FirmIntroductionActivity.class);
		intent.putExtra("FIRM_PRODUCT", firm);
		startActivity(intent);
	}
}
