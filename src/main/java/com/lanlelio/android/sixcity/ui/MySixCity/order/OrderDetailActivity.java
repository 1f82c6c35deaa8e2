/*
 * Shows one order passed in the "ORDER_DETAIL" extra, with its payable total and either a
 * replenishment notice or a status-dependent action area, and lets the user cancel it, contact
 * service, pay, or pay a replenishment. Without the extra no layout is set and nothing is bound.
 * The cancelled flag makes finish report RESULT_OK, so the opening list reloads. A successful
 * replenishment result (3002) marks the order as status 2 and binds it again.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.OrderList;
import com.lanlelio.android.sixcity.model.Replenishment;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.TalkCreate;
import com.lanlelio.android.sixcity.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ResponseCallback;
import unnamed.OrderExpandableAdapter;
import unnamed.OrderDetailGroupClickListener;
import unnamed.OrderDetailResponseToken;
import unnamed.PrefsCache;
import unnamed.AppNavigator;
import unnamed.TextFormatter;
import unnamed.LoadingDialogHelper;

public class OrderDetailActivity extends BaseActivity implements ResponseCallback, View.OnClickListener {

	private TextView backButton, payableText, replenishText, cancelButton, actionButton;
	private ExpandableListView orderListView;
	private OrderExpandableAdapter adapter;
	private OrderList order;
	private DataManager dataManager;
	private User user;
	private LinearLayout replenishLayout;
	/**
	 * Set after a successful cancel or a paid replenishment; its only effect is that finish
	 * reports RESULT_OK.
	 */
	private boolean cancelled = false;
	/**
	 * Once true, bindOrder and the pay button skip the replenishment branch, even though the order
	 * object still holds the replenishment.
	 */
	private boolean replenishmentPaid = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		order = (OrderList) getIntent().getSerializableExtra("ORDER_DETAIL");

		// With no order there is no layout and no listeners, so no click handler here can run with
		// a null order.
		if (order != null) {
			setContentView(R.layout.activity_orderdetail);
			dataManager = new DataManager(this, this, getClassName());
			user = PrefsCache.getUser();
			initViews();
			bindListeners();
			bindOrder();
		}
	}

	private void initViews() {
		setTitleRes(R.string.order_detail_title);
		backButton = (TextView) findViewById(R.id.orderdetail_back);
		// titleView is inherited from BaseActivity and becomes the right-hand button that opens
		// the contact service.
		titleView = (TextView) findViewById(R.id.right_btn);
		payableText = (TextView) findViewById(R.id.payable_price);
		replenishText = (TextView) findViewById(R.id.replenish_info);
		orderListView = (ExpandableListView) findViewById(R.id.order_listview);
		cancelButton = (TextView) findViewById(R.id.cancel_btn);
		actionButton = (TextView) findViewById(R.id.pay_btn);
		replenishLayout = (LinearLayout) findViewById(R.id.replenish_info_layout);
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		titleView.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		actionButton.setOnClickListener(this);
		orderListView.setOnGroupClickListener(new OrderDetailGroupClickListener(this));
	}

	private void bindOrder() {
		if (order != null) {
			// The adapter gets a one-item list, and group 0 is expanded so that order's goods show
			// at once.
			adapter = new OrderExpandableAdapter(this, null, true);
			orderListView.setAdapter(adapter);
			List<OrderList> orders = new ArrayList<OrderList>();
			orders.add(order);
			adapter.addOrders(orders);
			orderListView.expandGroup(0);
			payableText.setText(getString(R.string.currency, TextFormatter.formatMoney(order.getPayableTotalAmount())));

			Replenishment replenishment = order.getReplenishment();
			// All three conditions must hold: not yet paid here, replenishment status 2, and a
			// replenishment object present. The cancel button is then hidden and the action button
			// becomes the replenishment button.
			if (!replenishmentPaid && order.getReplenishmentStatus() == 2 && replenishment != null) {
				replenishText
						.setText(replenishment.getReason() + "：" + getString(R.string.currency, TextFormatter.formatMoney(replenishment.getMoney())));
				replenishLayout.setVisibility(View.VISIBLE);
				cancelButton.setVisibility(View.GONE);
				actionButton.setText(R.string.order_replenishment);
			} else {
				// Statuses 4 and 200 hide the whole action area; 1, 2 and 250 set the status text;
				// any other value leaves the views as the layout defines them.
				switch (order.getOrderStatus()) {
				case 4:
				case 200:
					findViewById(R.id.order_action_layout).setVisibility(View.GONE);
					break;
				case 2:
					replenishText.setText(R.string.order_OrderWaitingBuy);
					replenishLayout.setVisibility(View.GONE);
					break;
				case 1:
					replenishText.setText(R.string.order_OrderPending);
					replenishLayout.setVisibility(View.VISIBLE);
					break;
				case 250:
					replenishText.setText(R.string.order_OrderCancelled);
					replenishLayout.setVisibility(View.GONE);
					break;
				default:
					break;
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.orderdetail_back:
			finish();
			break;
		case R.id.right_btn:
			AppNavigator.startContactService(this, new TalkCreate(order.getId(), "catelog/talk/order/create"), null, 1);
			break;
		case R.id.cancel_btn:
			cancelOrder();
			break;
		case R.id.pay_btn:
			Replenishment replenishment = order.getReplenishment();
			// Same test as in bindOrder, so the button does what its label shows.
			if (!replenishmentPaid && order.getReplenishmentStatus() == 2 && replenishment != null) {
				// 补款单
				AppNavigator.startReplenishment(this, replenishment, new TalkCreate(order.getId(), "catelog/talk/order/create"),
						1, order.getOrderNo(), 3002);
			} else {
				// 结算页面
				AppNavigator.startSubmitOrderFromList(this, order);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After a paid replenishment the order is set to status 2 and bound again; since
		// replenishmentPaid is now true, bindOrder takes the status branch instead of the
		// replenishment one.
		if (requestCode == 3002 && resultCode == RESULT_OK) {
			// Set so that finish reports RESULT_OK and the list that opened this screen reloads.
			cancelled = true;
			replenishmentPaid = true;
			order.setOrderStatus(2);
			bindOrder();
		}
	}

	private void cancelOrder() {
		LoadingDialogHelper.showLoading(this, false);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("UserId", user.getId());
		params.put("OrderId", order.getId());
		// The reply is handled in onResult under "order/cancel".
		dataManager.request("order/cancel", params, new OrderDetailResponseToken(this).getType());
	}

	@Override
	public void onResult(ResponseBase response, String url) {
		if ("order/cancel".equals(url)) {
			LoadingDialogHelper.dismissLoading();
			// On failure the dialog closes and the screen stays open with no message.
			if (response.isSuccess()) {
				cancelled = true;
				finish();
			}
		}
	}

	@Override
	public void finish() {
		// Without a cancel or payment the activity's default result is returned.
		if (cancelled) {
			setResult(RESULT_OK);
		}
		super.finish();
	}
}
