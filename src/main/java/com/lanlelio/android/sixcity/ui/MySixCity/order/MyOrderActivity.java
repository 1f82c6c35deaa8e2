/*
 * Shows the user's orders on three pager pages (orders, packages, shipments), keeps the tab radio
 * group in step with the pager, and toggles a problem mode in which the order and shipment pages
 * show a server-supplied problem list instead of their own paged lists. One DataManager is created
 * here and handed to each page as it attaches. Every network result comes back through onResult,
 * which handles the two problem endpoints and then forwards the response to every attached page.
 * Results from child screens (request codes 3001 to 3005) make the matching page reload, or reload
 * the problem list while in problem mode.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.order;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.OrderProblemCount;
import com.lanlelio.android.sixcity.model.ProblemOrder;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.User;
import com.lanlelio.android.sixcity.ui.commons.FragPageAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import unnamed.ResponseCallback;
import unnamed.MyOrderProblemCountType;
import unnamed.ProblemOrderResponseType;
import unnamed.OrderListCallback;
import unnamed.ProblemCountCallback;
import unnamed.ShipListCallback;
import unnamed.MyOrderPageListener;
import unnamed.MyOrderReceiver;
import unnamed.PrefsCache;
import unnamed.AppUtils;
import unnamed.LoadingDialogHelper;

public class MyOrderActivity extends BaseActivity implements ResponseCallback, View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	private TextView backButton;
	private LinearLayout problemToggle;
	private TextView hintText;
	private TextView problemBadge;
	private RadioGroup tabGroup;
	private RadioButton orderTab, shipTab;
	private ViewPager viewPager;
	private ArrayList<Fragment> fragmentList;
	private OrderFragment orderFragment;
	private PackageFragment packageFragment;
	private ShipFragment shipFragment;
	private FragPageAdapter pageAdapter;

	/**
	 * True while the problem list is shown; it decides the labels, the tab colours, the badge and
	 * what onActivityResult reloads.
	 */
	private boolean problemMode = false;
	/**
	 * Page 0 is orders, 1 packages, 2 shipments; taken from the "INDEX" extra, default 0.
	 */
	private int pageIndex = 0;
	private DataManager dataManager;
	/**
	 * Last count from the server, capped at 99; leaveProblemMode uses it to decide whether the
	 * badge comes back.
	 */
	private int problemCount = 0;
	private User user;
	/**
	 * Last successful problem-list response; null until one arrives.
	 */
	private ProblemOrder problemOrder;
	/**
	 * These three are set in onAttachFragment and stay null until their page is attached, hence
	 * the null checks before each call.
	 */
	private OrderListCallback orderPage;
	private ShipListCallback shipPage;
	private ProblemCountCallback packagePage;
	private MyOrderReceiver orderReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before the views are built, because setupFragments uses it to pick the first page
		// and tab.
		pageIndex = getIntent().getIntExtra("INDEX", 0);
		// Created before the views, because pages attached by the pager receive it in
		// onAttachFragment, and OrderFragment loads nothing in onCreateView without it.
		dataManager = new DataManager(this, this, getClassName());
		// Must be non-null: both problem requests read user.getId().
		user = PrefsCache.getUser();

		setContentView(R.layout.activity_myorder);
		initViews();
		loadProblemCount();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs each time the screen returns to the foreground; the null check registers
		// the receiver once, and it stays registered until onDestroy.
		if (orderReceiver == null) {
			orderReceiver = new MyOrderReceiver(this);
			registerReceiver(orderReceiver, new IntentFilter("com.lanlelio.android.ui.MyOrder"));
		}
	}

	private void initViews() {
		backButton = (TextView) findViewById(R.id.myorder_back);
		problemToggle = (LinearLayout) findViewById(R.id.problem_btn_layout);
		tabGroup = (RadioGroup) findViewById(R.id.rg_my_order_tab);
		orderTab = (RadioButton) findViewById(R.id.rb_my_order);
		shipTab = (RadioButton) findViewById(R.id.rb_my_ship);
		hintText = (TextView) findViewById(R.id.problem_btn_text);
		problemBadge = (TextView) findViewById(R.id.problem_badge);
		viewPager = (ViewPager) findViewById(R.id.my_vp);

		setupFragments();

		backButton.setOnClickListener(this);
		problemToggle.setOnClickListener(this);
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		// A fragment implementing more than one of these interfaces only gets the first matching
		// branch. Each page receives the shared DataManager before its own onCreateView runs.
		if (fragment instanceof OrderListCallback) {
			orderPage = (OrderListCallback) fragment;
			orderPage.onDataManagerReady(dataManager);
		} else if (fragment instanceof ProblemCountCallback) {
			packagePage = (ProblemCountCallback) fragment;
			packagePage.onDataManagerReady(dataManager);
		} else if (fragment instanceof ShipListCallback) {
			shipPage = (ShipListCallback) fragment;
			shipPage.onDataManagerReady(dataManager);
		}
	}

	/**
	 * Only fragments not yet added are touched, because they read these arguments when their view
	 * is first created. Added ones already got the lists through onOrdersLoaded and onShipsLoaded.
	 * The Bundle is changed in place: setArguments throws for a page that was added once and is
	 * now detached by the pager.
	 */
	private void applyErrorArguments() {
		if (!shipFragment.isAdded()) {
			Bundle bundle = shipFragment.getArguments();
			bundle.putBoolean("IS_ERROR", true);
			// If no problem list has arrived yet, for example because the request failed, the key
			// holds null.
			bundle.putSerializable("PROBLEM_MODEL", problemOrder == null ? null : (Serializable) problemOrder.getShippings());
		}
		if (!orderFragment.isAdded()) {
			Bundle bundle = orderFragment.getArguments();
			bundle.putBoolean("IS_ERROR", true);
			bundle.putSerializable("PROBLEM_MODEL", problemOrder == null ? null : (Serializable) problemOrder.getOrders());
		}
	}

	private void setupFragments() {
		// Also runs from onNewIntent, which builds three new fragments and a new adapter each
		// time.
		fragmentList = new ArrayList<Fragment>();
		orderFragment = new OrderFragment();
		packageFragment = new PackageFragment();
		shipFragment = new ShipFragment();

		// Each fragment gets its own copy of the arguments, so the problem list put into one page's
		// arguments is not read by another.
		Bundle bundle = new Bundle();
		bundle.putBoolean("IS_ERROR", false);
		orderFragment.setArguments(bundle);
		packageFragment.setArguments(new Bundle(bundle));
		shipFragment.setArguments(new Bundle(bundle));

		fragmentList.add(orderFragment);
		fragmentList.add(packageFragment);
		fragmentList.add(shipFragment);

		pageAdapter = new FragPageAdapter(getSupportFragmentManager(), viewPager, fragmentList);
		viewPager.setAdapter(pageAdapter);
		// On the first call the tab listener is not attached yet, so checkTab does not move the
		// pager again; on later calls from onNewIntent it does, to the same page.
		viewPager.setCurrentItem(pageIndex);
		checkTab(pageIndex);
		tabGroup.setOnCheckedChangeListener(this);
		viewPager.setOnPageChangeListener(new MyOrderPageListener(this));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Problem mode is left first so the rebuilt pages start from their own lists and the badge
		// can show again.
		pageIndex = intent.getIntExtra("INDEX", 0);
		if (problemMode) {
			leaveProblemMode();
		}
		setupFragments();
		loadProblemCount();
	}

	/**
	 * 加载问题订单数量
	 */
	private void loadProblemCount() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("UserId", user.getId());
		// The reply is handled in onResult under this same URL string.
		dataManager.request("aggregate/problem/count", params, new MyOrderProblemCountType(this).getType());
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each case sets pageIndex to the page the pager was moved to.
		switch (checkedId) {
		case R.id.rb_my_order:
			viewPager.setCurrentItem(0);
			pageIndex = 0;
			checkTab(pageIndex);
			break;
		case R.id.rb_my_package:
			viewPager.setCurrentItem(1);
			pageIndex = 1;
			break;
		case R.id.rb_my_ship:
			viewPager.setCurrentItem(2);
			pageIndex = 2;
			checkTab(pageIndex);
			break;
		default:
			break;
		}
	}

	/**
	 * These static helpers give code outside the class access to pageIndex, loadProblemCount and
	 * checkTab; setIndex returns the index it just stored.
	 */
	public static int setIndex(MyOrderActivity instance, int index) {
		instance.pageIndex = index;
		return instance.pageIndex;
	}

	public static void refreshProblemCount(MyOrderActivity instance) {
		instance.loadProblemCount();
	}

	public static void selectTab(MyOrderActivity instance, int index) {
		instance.checkTab(index);
	}

	/**
	 * An index outside 0 to 2 leaves the checked tab unchanged.
	 */
	private void checkTab(int index) {
		switch (index) {
		case 0:
			tabGroup.check(R.id.rb_my_order);
			break;
		case 1:
			tabGroup.check(R.id.rb_my_package);
			break;
		case 2:
			tabGroup.check(R.id.rb_my_ship);
			break;
		default:
			break;
		}
	}

	/**
	 * Restores the normal labels and shows the badge only for a positive count.
	 */
	private void leaveProblemMode() {
		problemMode = false;
		hintText.setText(getString(R.string.string_Order_pending));
		orderTab.setTextColor(getResources().getColor(R.color.myorder_tab_text));
		shipTab.setTextColor(getResources().getColor(R.color.myorder_tab_text));
		if (problemCount > 0) {
			problemBadge.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 3001 is the code OrderFragment.onDetailClick uses to open OrderDetailActivity, which
		// returns RESULT_OK after a cancel or a paid replenishment.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 3001:
				if (problemMode) {
					loadProblemList();
				} else {
					if (orderPage != null) {
						orderPage.onOrdersLoaded(true, null);
					}
				}
				break;
			case 3002:
				if (problemMode) {
					loadProblemList();
				} else {
					if (orderPage != null) {
						orderPage.onOrdersLoaded(true, null);
					}
				}
				break;
			case 3003:
				if (problemMode) {
					loadProblemList();
				} else {
					if (shipPage != null) {
						shipPage.onShipsLoaded(true, null);
					}
				}
				break;
			case 3004:
				// The package page has no problem list, so it is refreshed the same way in both
				// modes.
				if (packagePage != null) {
					packagePage.onComplete();
				}
				break;
			case 3005:
				if (problemMode) {
					loadProblemList();
				} else {
					if (shipPage != null) {
						shipPage.onShipsLoaded(true, null);
					}
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.myorder_back:
			finish();
			break;
		case R.id.problem_btn_layout:
			// Leaving problem mode makes each attached page reload its first page; entering it
			// hides the badge and requests the list, which arrives in onResult.
			if (problemMode) {
				leaveProblemMode();
				// Pages created after this start with their own list again.
				orderFragment.getArguments().putBoolean("IS_ERROR", false);
				shipFragment.getArguments().putBoolean("IS_ERROR", false);
				if (orderPage != null) {
					orderPage.onOrdersLoaded(true, null);
				}
				if (shipPage != null) {
					shipPage.onShipsLoaded(true, null);
				}
			} else {
				problemMode = true;
				hintText.setText(getString(R.string.string_all_Order));
				orderTab.setTextColor(getResources().getColor(R.color.myorder_tab_text_problem));
				shipTab.setTextColor(getResources().getColor(R.color.myorder_tab_text_problem));
				problemBadge.setVisibility(View.GONE);
				loadProblemList();
			}
			break;
		default:
			break;
		}
	}

	private void loadProblemList() {
		// This dialog is dismissed in onResult once the DataManager is idle.
		LoadingDialogHelper.showLoading(this, false);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("UserId", user.getId());
		dataManager.request("aggregate/problem/list", params, new ProblemOrderResponseType(this).getType());
	}

	@Override
	public void onResult(ResponseBase response, String url) {
		// Dismissed only when no other request is pending, so overlapping requests keep the dialog
		// up.
		if (dataManager.isIdle()) {
			LoadingDialogHelper.dismissLoading();
		}

		if ("aggregate/problem/count".equals(url)) {
			if (response.isSuccess()) {
				problemCount = ((OrderProblemCount) response.getData()).getProblemCount();
				// For example, a server count of 150 is shown as "99".
				problemCount = problemCount > 99 ? 99 : problemCount;
				int padding = AppUtils.dp2px(this, 2.0F);
				// Outside problem mode the badge is made visible first, then hidden again below if
				// the count is zero or less.
				if (!problemMode) {
					problemBadge.setVisibility(View.VISIBLE);
				}
				problemBadge.setText(String.valueOf(problemCount));
				if (problemCount <= 0) {
					problemBadge.setVisibility(View.GONE);
				} else if (problemCount < 10) {
					problemBadge.setPadding((int) (padding * 3.5), padding, (int) (padding * 3.5), padding);
				} else {
					problemBadge.setPadding(padding * 2, padding, padding * 2, padding);
				}
			} else {
				AppUtils.showToastText(response.getMessage());
			}
		} else if ("aggregate/problem/list".equals(url)) {
			if (response.isSuccess()) {
				// Attached pages get the lists at once; pages not yet added get them through
				// applyErrorArguments.
				problemOrder = (ProblemOrder) response.getData();
				if (orderPage != null) {
					orderPage.onOrdersLoaded(false, problemOrder.getOrders());
				}
				if (shipPage != null) {
					shipPage.onShipsLoaded(false, problemOrder.getShippings());
				}
			} else {
				AppUtils.showToastText(response.getMessage());
			}
			// Runs on failure too, so pages not yet added are marked IS_ERROR with whatever
			// problemOrder already held, possibly null.
			applyErrorArguments();
		}

		// The dialog also closes when the visible page's own list arrives, even if other requests
		// are still pending.
		switch (viewPager.getCurrentItem()) {
		case 0:
			if ("order/list".equals(url)) {
				LoadingDialogHelper.dismissLoading();
			}
			break;
		case 1:
			if ("package/list".equals(url)) {
				LoadingDialogHelper.dismissLoading();
			}
			break;
		case 2:
			if ("ship/list".equals(url)) {
				LoadingDialogHelper.dismissLoading();
			}
			break;
		default:
			break;
		}

		// Every response goes to all attached pages, whichever page or endpoint it came from; each
		// page picks its own by URL.
		if (orderPage != null) {
			orderPage.onResult(response, url);
		}
		if (packagePage != null) {
			packagePage.onResult(response, url);
		}
		if (shipPage != null) {
			shipPage.onResult(response, url);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Matches the single registration in onStart.
		if (orderReceiver != null) {
			unregisterReceiver(orderReceiver);
		}
	}
}
