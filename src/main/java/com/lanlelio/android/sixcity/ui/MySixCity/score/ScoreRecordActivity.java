/*
 * Shows the full balance or points history in three pages (all, income and expense), each with its
 * own pull-to-refresh list, adapter and next-page counter. The radio tabs switch pages and load a
 * tab whose counter is still 1. Pulling down reloads page 1 and pulling up fetches the next page.
 * loadRecords tags every request with its tab's name, and onResult uses that tag to pick the list,
 * adapter and counter to update. Tapping a record opens ScoreDetailActivity, and the error view's
 * retry reloads the current tab.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.score;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.Balance;
import com.lanlelio.android.sixcity.model.DetailBase;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.User;
import com.lanlelio.android.sixcity.ui.MySixCity.message.AdapterViewPager;
import com.lanlelio.android.sixcity.ui.widget.EmptyPullToRefreshListView;
import com.lanlelio.android.sixcity.ui.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BalanceListAdapter;
import unnamed.CollectionUtils;
import unnamed.LoadingDialogHelper;
import unnamed.PagingUtils;
import unnamed.PrefsCache;
import unnamed.RefreshCallback;
import unnamed.ResponseCallback;
import unnamed.ScoreRecordBalanceTypeToken;
import unnamed.ScoreRecordCloseListener;

public class ScoreRecordActivity extends BaseActivity implements ResponseCallback, 
	AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener, 
	RefreshCallback, OnRefreshListener2 {
	
	private DataManager dataManager;
	private User user;
	private boolean isBalance;
	/**
	 * Each counter is the next page to request; 1 means the tab is empty or being reloaded, and
	 * onResult adds 1 after each successful page. pageSize 15 applies to all three tabs.
	 */
	private int pageSize = 15, allPage = 1, incomePage = 1, expensePage = 1;
	
	private EmptyPullToRefreshListView allList, incomeList, expenseList;
	private BaseArrayAdapter allAdapter, incomeAdapter, expenseAdapter;
	private NoScrollViewPager viewPager;
	private RadioGroup tabGroup;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.balance_score_activity);
		dataManager = new DataManager(this, this, getClassName());
		user = PrefsCache.getUser();
		// Defaults to balance mode when the extra is missing.
		isBalance = getIntent().getBooleanExtra("IS_BALANCE", true);
		initViews();
		initData();
	}
	
	private void initViews() {
		tabGroup = (RadioGroup) findViewById(R.id.rg_radiogroup);
		viewPager = (NoScrollViewPager) findViewById(R.id.vp_wel);
		allList = new EmptyPullToRefreshListView(this);
		incomeList = new EmptyPullToRefreshListView(this);
		expenseList = new EmptyPullToRefreshListView(this);
		
		// Each tab owns its adapter, so paging one tab never touches another tab's rows.
		allAdapter = new BalanceListAdapter(this, isBalance);
		incomeAdapter = new BalanceListAdapter(this, isBalance);
		expenseAdapter = new BalanceListAdapter(this, isBalance);
		allList.setAdapter(allAdapter);
		incomeList.setAdapter(incomeAdapter);
		expenseList.setAdapter(expenseAdapter);
		
		setupList(allList);
		setupList(incomeList);
		setupList(expenseList);
		
		// The page order (all, income, expense) must match the indexes used in refresh and the
		// radio handler.
		List<View> list = new ArrayList<View>();
		list.add(allList);
		list.add(incomeList);
		list.add(expenseList);
		AdapterViewPager adapter = new AdapterViewPager(list);
		viewPager.setAdapter(adapter);
	}
	
	private void initData() {
		tabGroup.setOnCheckedChangeListener(this);
		findViewById(R.id.score_record_back).setOnClickListener(
				new ScoreRecordCloseListener(this));
		((RadioButton) findViewById(R.id.rb_all)).setChecked(true);
		
		LoadingDialogHelper.showLoading(this, false);
		// The all tab is loaded here directly, with the dialog shown.
		loadRecords(allPage, 0, "SCORE_ALL");
	}
	
	private void setupList(EmptyPullToRefreshListView listView) {
		// BOTH allows pulling down to reload and pulling up to load more; onResult narrows it once
		// every record is present.
		listView.setMode(Mode.BOTH);
		// A click on the error view goes to refresh().
		listView.setErrorClickListenr(this);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(this);
		ListView realView = listView.getRefreshableView();
		realView.setVerticalScrollBarEnabled(false);
		realView.setDividerHeight(0);
	}
	
	/**
	 * 加载积分或余额记录
	 * 
	 * @param page 页码
	 * @param transactionType 类型  0 全部 2 收入，4 支出
	 * @param tag 全部，收入为 tag
	 */
	private void loadRecords(int page, int transactionType, String tag) {
		String apiName = "user/score/histories";
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("UserId", user.getId());
		if (isBalance) {
			params.put("TransactionType", transactionType);
			apiName = "user/balance/histories";
		} else {
			params.put("UseType", transactionType);
		}
		params = PagingUtils.addPagination(params, page, pageSize);
		// requestWithName sets the reply tag to the tab name, because all three tabs share one API
		// path and their replies could not otherwise be told apart.
		dataManager.requestWithName(apiName, params, tag, new ScoreRecordBalanceTypeToken(this).getType());
	}
	
	@Override
	public void refresh() {// 重试
		LoadingDialogHelper.showLoading(this, false);
		// Retry follows the visible page and restarts that tab from page 1, so its reply clears
		// the old rows.
		switch (viewPager.getCurrentItem()) {
		case 0:
			allPage = 1;
			loadRecords(allPage, 0, "SCORE_ALL");
			break;
		case 1:
			incomePage = 1;
			loadRecords(incomePage, 2, "SCORE_IN");
			break;
		case 2:
			expensePage = 1;
			loadRecords(expensePage, 4, "SCORE_OUT");
			break;
		}
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {// 下拉刷新
		// Comparing view references picks the tab; any view other than the all or income list is
		// treated as the expense list.
		if (refreshView == allList) {
			allPage = 1;
			loadRecords(allPage, 0, "SCORE_ALL");
		} else if (refreshView == incomeList) {
			incomePage = 1;
			loadRecords(incomePage, 2, "SCORE_IN");
		} else {
			expensePage = 1;
			loadRecords(expensePage, 4, "SCORE_OUT");
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {// 上拉加载
		if (refreshView == allList) {
			// The counter already points past the last loaded page, so it is not incremented here.
			loadRecords(allPage, 0, "SCORE_ALL");
		} else if (refreshView == incomeList) {
			loadRecords(incomePage, 2, "SCORE_IN");
		} else {
			loadRecords(expensePage, 4, "SCORE_OUT");
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {// 选择分类
		switch (checkedId) {
		case R.id.rb_all:
			viewPager.setCurrentItem(0);
			// A counter still at 1 means the tab has no loaded page yet, so switching to it
			// triggers the first load; a tab with data is shown as it is.
			if (allPage == 1) {
				LoadingDialogHelper.showLoading(this, false);
				loadRecords(allPage, 0, "SCORE_ALL");
			}
			break;
		case R.id.rb_share:
			viewPager.setCurrentItem(1);
			if (incomePage == 1) {
				LoadingDialogHelper.showLoading(this, false);
				loadRecords(incomePage, 2, "SCORE_IN");
			}
			break;
		case R.id.rb_comment:
			viewPager.setCurrentItem(2);
			if (expensePage == 1) {
				LoadingDialogHelper.showLoading(this, false);
				loadRecords(expensePage, 4, "SCORE_OUT");
			}
			break;
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ScoreDetailActivity.class);
		Balance b = (Balance) parent.getItemAtPosition(position);
		DetailBase detail = null;
		if (isBalance) {
			// Same field mapping as MyScoreActivity: money strings and TransactionType for
			// balance, score strings and UseType for points.
			detail = new DetailBase(b.getMoneyStr(), b.getTransactionType(), b.getCreateTime(), 
					getString(R.string.format_amount, b.getCurrentMoneyStr()), b.getDescription());
		} else {
			detail = new DetailBase(b.getScoreStr(), b.getUseType(), b.getCreateTime(), 
					getString(R.string.format_score, b.getCurrentScoreStr()), b.getDescription());
		}
		intent.putExtra("DETAIL", detail);
		startActivity(intent);
	}
	
	// 异步回调
	
	@Override
	public void onResult(ResponseBase resp, String tag) {
		// One dialog serves all tabs, so any reply closes it.
		LoadingDialogHelper.dismissLoading();
		if ("SCORE_ALL".equals(tag)) {// 全部
			// The refresh indicator is stopped first, whether or not the request succeeded.
			allList.onRefreshComplete();
			if (resp.isSuccess()) {
				List<Balance> list = resp.getList();
				// A page-1 reply replaces the rows and restores pull-up in case an earlier full
				// load had turned it off.
				if (allPage == 1) {
					allList.setMode(Mode.BOTH);
					allAdapter.clear();
					if (CollectionUtils.isListEmpty(list)) {
						allList.showNullView();
					}
				}
				allAdapter.addItems(list);
				// Once the adapter holds the server's total, pull-up is turned off. With a total
				// of 32 and pageSize 15, pages 1 to 3 leave 15, 30 and 32 rows; after the third,
				// 32 >= 32 switches to PULL_FROM_START and allPage becomes 4.
				if (allAdapter.getCount() >= resp.getTotal()) {// 全部加载
					allList.setMode(Mode.PULL_FROM_START);
				}
				// The counter advances only on success, so a failed load-more retries the same
				// page.
				allPage++;
			} else {
				// A failure shows the error view, whose retry restarts the current tab from page
				// 1.
				allList.showErrorView();
			}
			
		} else if ("SCORE_IN".equals(tag)) {// 收入
			// The income and expense branches repeat the same steps with their own list, adapter
			// and counter.
			incomeList.onRefreshComplete();
			if (resp.isSuccess()) {
				List<Balance> list = resp.getList();
				if (incomePage == 1) {
					incomeList.setMode(Mode.BOTH);
					incomeAdapter.clear();
					if (CollectionUtils.isListEmpty(list)) {
						incomeList.showNullView();
					}
				}
				incomeAdapter.addItems(list);
				if (incomeAdapter.getCount() >= resp.getTotal()) {// 全部加载
					incomeList.setMode(Mode.PULL_FROM_START);
				}
				incomePage++;
			} else {
				incomeList.showErrorView();
			}
			
		} else if ("SCORE_OUT".equals(tag)) {// 支出
			expenseList.onRefreshComplete();
			if (resp.isSuccess()) {
				List<Balance> list = resp.getList();
				if (expensePage == 1) {
					expenseList.setMode(Mode.BOTH);
					expenseAdapter.clear();
					if (CollectionUtils.isListEmpty(list)) {
						expenseList.showNullView();
					}
				}
				expenseAdapter.addItems(list);
				if (expenseAdapter.getCount() >= resp.getTotal()) {// 全部加载
					expenseList.setMode(Mode.PULL_FROM_START);
				}
				expensePage++;
			} else {
				expenseList.showErrorView();
			}
		}
	}
}
