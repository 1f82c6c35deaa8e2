/*
 * Shows either the account's money balance or its points, chosen by the ACCOUNT_TYPE extra, with
 * the five newest records listed below. onCreate reads the stored user and builds the views for
 * the chosen mode. loadData then sends two requests through one DataManager, and onResult tells
 * their replies apart by tag. The header can open RechargeActivity, whose successful return
 * reloads both requests, or ScoreRecordActivity for the full history. Tapping a row opens
 * ScoreDetailActivity with a DetailBase built from that record.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.score;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.Balance;
import com.lanlelio.android.sixcity.model.DetailBase;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.ScoreBalance;
import com.lanlelio.android.sixcity.model.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.BalanceListAdapter;
import unnamed.CollectionUtils;
import unnamed.LoadingDialogHelper;
import unnamed.MyScoreBalanceTypeToken;
import unnamed.MyScoreRawBalanceTypeToken;
import unnamed.PagingUtils;
import unnamed.PrefsCache;
import unnamed.ResponseCallback;

public class MyScoreActivity extends BaseActivity implements ResponseCallback,
		View.OnClickListener, AdapterView.OnItemClickListener {

	private User user;
	private DataManager dataManager;
	/**
	 * Sent to the balance request as AccountType; 2 selects balance mode and any other value
	 * selects points mode.
	 */
	private int accountType;
	private boolean isBalance;
	
	private TextView backButton, balanceText;
	private ListView listView;
	private LinearLayout rechargeLayout;
	private BaseArrayAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_score_activity);
		user = PrefsCache.getUser();
		dataManager = new DataManager(this, this, getClassName());
		// A missing extra defaults to 2, so the screen opens in balance mode unless the caller
		// says otherwise.
		accountType = getIntent().getIntExtra("ACCOUNT_TYPE", 2);
		isBalance = accountType == 2;
		initViews();
		bindListeners();
		loadData();
	}
	
	private void initViews() {
		TextView textView = (TextView) findViewById(R.id.common_top_title_text);
		TextView tc = (TextView) findViewById(R.id.balance_desence_text);
		backButton = (TextView) findViewById(R.id.common_top_back_text);
		balanceText = (TextView) findViewById(R.id.balance_num);
		listView = (ListView) findViewById(R.id.score_detail_list);
		listView.setDividerHeight(0);
		// A colour drawable of 0 is fully transparent, so tapped rows show no highlight.
		listView.setSelector(new ColorDrawable(0));
		rechargeLayout = (LinearLayout) findViewById(R.id.balance_recharge_layout);
		if (isBalance) {
			textView.setText(R.string.tv_balance_title);
			tc.setText(R.string.tv_header_desence);
		} else {
			textView.setText(R.string.tv_my_score);
			findViewById(R.id.balance_money_symbol_text).setVisibility(View.GONE);
			findViewById(R.id.balance_unit_text).setVisibility(View.GONE);
			// Points mode hides the currency symbol, the unit and the recharge entry, so recharge
			// is offered only for the balance.
			rechargeLayout.setVisibility(View.GONE);
		}
		// isBalance is passed on so the adapter matches the mode chosen above.
		adapter = new BalanceListAdapter(this, isBalance);
		listView.setAdapter(adapter);
	}
	
	private void bindListeners() {
		findViewById(R.id.balance_alldetail_text).setOnClickListener(this);
		findViewById(R.id.balance_recharge_layout).setOnClickListener(this);
		backButton.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		rechargeLayout.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.balance_recharge_layout:
			// 2001 is the request code that onActivityResult checks before reloading after a
			// recharge.
			startActivityForResult(new Intent(this, RechargeActivity.class), 2001);
			break;
		case R.id.balance_alldetail_text:
			Intent intent = new Intent(this, ScoreRecordActivity.class);
			intent.putExtra("IS_BALANCE", isBalance);
			startActivity(intent);
			break;
		case R.id.common_top_back_text:// 返回
			finish();
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
			// Refetches the balance and the recent records so the new recharge shows.
			loadData();
		}
	}
	
	private void loadData() {
		// One loading dialog covers both requests; onResult closes it only once dataManager
		// reports idle.
		LoadingDialogHelper.showLoading(this, false);
		// 积分余额
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("UserId", user.getId());
		params.put("AccountType", accountType);
		dataManager.request("user/score/balance", params, new MyScoreBalanceTypeToken(this).getType());
		// 最近5条收支记录
		String apiName = "user/score/histories";
		// A fresh map is needed because the first one was handed to the balance request.
		params = new HashMap<String, Object>();
		params.put("UserId", user.getId());
		// Balance mode filters by TransactionType and uses the balance history path; points mode
		// filters by UseType. The filter value 0 is the same one ScoreRecordActivity uses for its
		// all-records tab.
		if (isBalance) {
			params.put("TransactionType", 0);
			apiName = "user/balance/histories";
		} else {
			params.put("UseType", 0);
		}
		// Page 1 with size 5 fetches only the five newest records for this preview.
		params = PagingUtils.addPagination(params, 1, 5);
		dataManager.request(apiName, params, new MyScoreRawBalanceTypeToken(this).getType());
	}

	@Override
	public void onResult(ResponseBase resp, String tag) {
		if (dataManager.isIdle()) {
			LoadingDialogHelper.dismissLoading();
		}
		// Tags are compared against the same API paths passed to request, and that comparison is
		// how the two replies are routed.
		if ("user/score/balance".equals(tag)) {// 积分余额
			if (resp.isSuccess()) {
				ScoreBalance b = (ScoreBalance) resp.getData();
				balanceText.setText(isBalance ? b.getBalanceStr() : b.getScoreStr());
			} else {
				AppUtils.showToastText(resp.getMessage());
			}
		} else if ("user/score/histories".equals(tag) || "user/balance/histories".equals(tag)) {
			if (resp.isSuccess()) {
				List<Balance> list = resp.getList();
				// The recent-changes heading is made visible only when records came back.
				if (!CollectionUtils.isListEmpty(list)) {
					findViewById(R.id.balance_change_text).setVisibility(View.VISIBLE);
				}
				// setItems turns a null list into an empty one, so a reply without a list clears
				// the rows.
				adapter.setItems(list);
			} else {
				AppUtils.showToastText(resp.getMessage());
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ScoreDetailActivity.class);
		Balance b = (Balance) parent.getItemAtPosition(position);
		DetailBase detail = null;
		// Balance mode passes money strings and TransactionType, and points mode passes score
		// strings and UseType. ScoreDetailActivity draws a type of 2 as income.
		if (isBalance) {
			detail = new DetailBase(b.getMoneyStr(), b.getTransactionType(), b.getCreateTime(), 
					getString(R.string.format_amount, b.getCurrentMoneyStr()), b.getDescription());
		} else {
			detail = new DetailBase(b.getScoreStr(), b.getUseType(), b.getCreateTime(), 
					getString(R.string.format_score, b.getCurrentScoreStr()), b.getDescription());
		}
		intent.putExtra("DETAIL", detail);
		startActivity(intent);
	}
}
