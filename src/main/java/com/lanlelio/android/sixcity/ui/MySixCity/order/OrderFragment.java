/*
 * Shows a pull-to-refresh, paged, expandable list of the user's orders from "order/list", with
 * empty and retry states, and carries out the cancel, detail and pay actions the adapter reports.
 * The host must call onDataManagerReady before onCreateView; without a DataManager the view is
 * built but no listeners are set and nothing loads. Responses reach this fragment only when the
 * host forwards them to onResult. onOrdersLoaded either reloads the fragment's own list (true) or
 * shows a supplied problem list with paging off (false).
 */
package com.lanlelio.android.sixcity.ui.MySixCity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.StackFragment;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.OrderList;
import com.lanlelio.android.sixcity.model.Replenishment;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.TalkCreate;
import com.lanlelio.android.sixcity.model.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.OrderListCallback;
import unnamed.OrderExpandableAdapter;
import unnamed.OrderActionCallback;
import unnamed.OrderGroupClickListener;
import unnamed.OrderReloadClickListener;
import unnamed.OrderListResponseToken;
import unnamed.OrderResponseToken;
import unnamed.PagingUtils;
import unnamed.PrefsCache;
import unnamed.CollectionUtils;
import unnamed.AppNavigator;
import unnamed.AppUtils;
import unnamed.LoadingDialogHelper;

public class OrderFragment extends StackFragment implements ExpandableListView.OnChildClickListener, OnRefreshListener2<ExpandableListView>, OrderListCallback,
		OrderActionCallback {

	private PullToRefreshExpandableListView pullList;
	private OrderExpandableAdapter adapter;

	/**
	 * Next page number to request: starts at 1, rises after each successful list response, and is
	 * reset to 1 on pull-down, after a cancel and on reload.
	 */
	private int page = 1;
	private RelativeLayout emptyLayout;
	private RelativeLayout retryLayout;
	private DataManager dataManager;
	private User user;

	/**
	 * Lets code outside the class set the page number; returns the value set.
	 */
	public static int setPage(OrderFragment fragment, int page) {
		fragment.page = page;
		return page;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 取出登录的用户信息，发起网络请求，所需的用户ID
		user = PrefsCache.getUser();
		// 如果第一次进入，执行创建视图的操作，否则呈现上次创建的视图
		if (contentView == null) {
			pageName = "OrderFragment";
			inflateLayout(R.layout.fragment_purchasing, true);
			pullList = (PullToRefreshExpandableListView) findViewInContent(R.id.ptr_order_list);
			emptyLayout = (RelativeLayout) findViewInContent(R.id.empty_layout);
			retryLayout = (RelativeLayout) findViewInContent(R.id.problem_btn_layout);

			pullList.setMode(Mode.BOTH);
			pullList.getRefreshableView().setGroupIndicator(null);
			pullList.getRefreshableView().setDivider(null);
			pullList.getRefreshableView().setSelector(android.R.color.transparent);
			adapter = new OrderExpandableAdapter(getActivity(), this, false);
			pullList.getRefreshableView().setAdapter(adapter);
			// Pulling stays off until the first list response, where onResult turns on both
			// directions.
			pullList.setMode(Mode.DISABLED);

			hideTitleBar();
			user = PrefsCache.getUser();

			// Set by the host activity in onAttachFragment, which runs before this method.
			if (dataManager != null) {
				bindListeners();
				boolean isError = getArguments().getBoolean("IS_ERROR");
				if (isError) {
					// IS_ERROR true means the flag passed is false, so the PROBLEM_MODEL list is
					// shown with no network request.
					onOrdersLoaded(isError ? false : true, (List<OrderList>) getArguments().getSerializable("PROBLEM_MODEL"));
				} else {
					LoadingDialogHelper.showLoading(getActivity(), false);
					loadOrders();
				}
			}
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	private void bindListeners() {
		pullList.getRefreshableView().setOnChildClickListener(this);
		pullList.setOnRefreshListener(this);
		pullList.getRefreshableView().setOnGroupClickListener(new OrderGroupClickListener(this));
		retryLayout.setOnClickListener(new OrderReloadClickListener(this));
	}

	public void loadOrders() {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("UserId", user.getId());
		// Requests the current page number; the reply comes back through onResult.
		dataManager.request("order/list", PagingUtils.addPagination(params, page, 6), new OrderListResponseToken(
				this).getType());
	}

	public void showOrders(List<OrderList> list) {
		if (isAdded()) {
			// Page 1 replaces the list and later pages append; isAdded skips the update if the
			// fragment has left its activity.
			if (page == 1) {
				adapter.clearOrders();
			}
			adapter.addOrders(list);
			// 展开所有的商品列表
			int count = adapter.getGroupCount();
			for (int i = 0; i < count; i++) {
				pullList.getRefreshableView().expandGroup(i);
			}
		}
	}

	/**
	 * Each state hides the other overlay, so the retry and empty views never show together.
	 */
	private void showRetryState(boolean show) {
		retryLayout.setVisibility(show ? View.VISIBLE : View.GONE);
		emptyLayout.setVisibility(View.GONE);
		pullList.setVisibility(show ? View.GONE : View.VISIBLE);
	}

	private void showEmptyState(boolean show) {
		emptyLayout.setVisibility(show ? View.VISIBLE : View.GONE);
		pullList.setVisibility(show ? View.GONE : View.VISIBLE);
		retryLayout.setVisibility(View.GONE);
	}

	@Override
	public void onCancelClick(OrderList order) {
		LoadingDialogHelper.showLoading(getActivity(), false);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("UserId", user.getId());
		params.put("OrderId", order.getId());
		// Handled in onResult under "order/cancel", which reloads from page 1 on success.
		dataManager.request("order/cancel", params, new OrderResponseToken(this).getType());
	}

	/**
	 * 打开订单详情
	 * 
	 * @param order
	 */
	@Override
	public void onDetailClick(OrderList order) {
		Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
		intent.putExtra("ORDER_DETAIL", order);
		// Started from the activity, so the result arrives in MyOrderActivity.onActivityResult
		// under 3001.
		getActivity().startActivityForResult(intent, 3001);
	}

	@Override
	public void onPayClick(OrderList order) {
		if (order != null) {
			Replenishment replenishment = order.getReplenishment();
			// Unlike the detail screen, there is no paid flag here, so the order's replenishment
			// fields alone decide which screen opens.
			if (order.getReplenishmentStatus() == 2 && replenishment != null) {
				// 补款单
				AppNavigator.startReplenishment(getActivity(), replenishment, new TalkCreate(order.getId(), "catelog/talk/order/create"),
						1, order.getOrderNo(), 3002);
			} else {
				AppNavigator.startSubmitOrderFromList(getActivity(), order);
			}
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		// Pull-down restarts from page 1 and turns both directions back on, undoing the
		// pull-down-only mode set after the last page.
		pullList.setMode(Mode.BOTH);
		page = 1;
		loadOrders();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		loadOrders();
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		parent.setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);
		return true;
	}

	@Override
	public void onResult(ResponseBase response, String url) {
		if (dataManager.isIdle()) {
			LoadingDialogHelper.dismissLoading();
		}

		// 访问订单列表
		if ("order/list".equals(url)) {
			// Both overlays are cleared first; the empty or retry state is then shown again if
			// this response needs it.
			showEmptyState(false);
			showRetryState(false);
			pullList.onRefreshComplete();
			pullList.setMode(Mode.BOTH);
			if (response.isSuccess()) {
				List<OrderList> list = response.getList();
				if (page == 1) {
					adapter.clearOrders();
					// Only an empty first page shows the empty state; an empty later page leaves
					// the loaded orders in place.
					if (CollectionUtils.isListEmpty(list)) {
						showEmptyState(true);
					}
				}
				showOrders(list);
				// For example, once 14 groups are loaded and the total is 14, only pull-down stays
				// enabled.
				if (adapter.getGroupCount() >= response.getTotal()) {
					pullList.setMode(Mode.PULL_FROM_START);
				}
				// Advanced only on success, so a retry asks for the same page again.
				page++;
			} else {
				showRetryState(true);
			}
			// 取消订单
		} else if ("order/cancel".equals(url)) {
			if (response.isSuccess()) {
				// The list reloads from page 1 so the cancelled order shows its new state.
				LoadingDialogHelper.showLoading(getActivity(), false);
				page = 1;
				loadOrders();
			} else {
				AppUtils.showToastText(response.getMessage());
			}
		}
	}

	@Override
	public void onOrdersLoaded(boolean flag, List<OrderList> orders) {
		pullList.setMode(Mode.BOTH);
		// The adapter is emptied in both cases before new content arrives.
		adapter.clearOrders();
		if (flag) {
			LoadingDialogHelper.showLoading(getActivity(), false);
			page = 1;
			loadOrders();
		} else {
			// A supplied problem list is not paged, so pulling is turned off.
			pullList.setMode(Mode.DISABLED);
			if (!CollectionUtils.isListEmpty(orders)) {
				showEmptyState(false);
				showOrders(orders);
			} else {
				showEmptyState(true);
			}
		}
	}

	@Override
	public void onDataManagerReady(DataManager dataManager) {
		this.dataManager = dataManager;
	}
}
