/*
 * Confirms and pays for either a new order built from the cart or an existing pending order passed
 * as ORDERLIST. onCreate takes amountDue from the intent or the order and asks the base pay class
 * for the balance, and initViews shows either the cart groups or the order's products. Pressing
 * pay checks the phone, disables the button and either pays at once or recharges first. startPay
 * then sends order/save for a cart or payment/order/info for a pending order, and onResult
 * re-enables the button and, on success, opens the success screen or finishes with RESULT_OK.
 */
package com.lanlelio.android.sixcity.ui.ShoppingCart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.GrabAttrs;
import com.lanlelio.android.sixcity.model.Ids;
import com.lanlelio.android.sixcity.model.OrderCreate;
import com.lanlelio.android.sixcity.model.OrderList;
import com.lanlelio.android.sixcity.model.Rate;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.ShopingCart;
import com.lanlelio.android.sixcity.model.User;
import com.lanlelio.android.sixcity.pay.BasePayActivity;
import com.lanlelio.android.sixcity.ui.MySixCity.order.AdapterProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.CartExpandableAdapter;
import unnamed.LoadingDialogHelper;
import unnamed.OrderSaveResponseType;
import unnamed.PrefsCache;
import unnamed.ResponseCallback;
import unnamed.SubmitEmptyResponseType;
import unnamed.SubmitGroupClickListener;
import unnamed.TextFormatter;

public class SubmitOrderActivity extends BasePayActivity implements
		ResponseCallback, View.OnClickListener {

	private PullToRefreshExpandableListView orderListView;
	private ListView productListView;
	private TextView amountView, payableView;
	private List<Rate> rates;
	private List<ShopingCart> carts;
	private HashMap<Integer, Integer> expressIds;
	private OrderList orderList;
	private DataManager dataManager2;
	private User user2;
	private String phone;
	private TextView phoneLabel;
	private EditText phoneInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		orderList = (OrderList) intent.getSerializableExtra("ORDERLIST");
		// No ORDERLIST means cart mode: the products, the rates, the country-to-firm map from
		// FirmActivity and the rounded total all come from the intent.
		if (orderList == null) {
			carts = (List<ShopingCart>) intent.getSerializableExtra("PRODUCTS");
			rates = (List<Rate>) intent.getSerializableExtra("RATES");
			expressIds = (HashMap<Integer, Integer>) intent.getSerializableExtra("EXPRESS");
			amountDue = TextFormatter.round2(intent.getDoubleExtra("TOTAL_PRICE",
					0));
		} else {
			amountDue = orderList.getPayableTotalAmount();
		}
		statusCode = 1;
		setContentView(R.layout.activity_submit_order);
		setTitleRes(R.string.title_confirm_order);
		dataManager2 = new DataManager(this, this, getClassName());
		user2 = PrefsCache.getUser();
		initViews();
		bindListeners();
		requestBalance("REQUEST_BALANCE");
	}

	@Override
	protected void initViews() {
		productListView = (ListView) findViewById(R.id.lv_products);
		orderListView = (PullToRefreshExpandableListView) findViewById(R.id.lv_orders);
		View headerView = LayoutInflater.from(this).inflate(
				R.layout.remark_header_view, null);
		// Cart mode shows the carts as an expandable list with every group opened and
		// pull-to-refresh disabled; the adapter gets its rates before its carts.
		if (orderList == null) {
			orderListView.getRefreshableView().addHeaderView(headerView);
			orderListView.getRefreshableView().setGroupIndicator(null);
			orderListView.setMode(PullToRefreshBase.Mode.DISABLED);
			CartExpandableAdapter adapter = new CartExpandableAdapter(this, orderListView, null);
			adapter.setRates(rates);
			orderListView.getRefreshableView().setAdapter(adapter);
			adapter.setCarts(carts);
			for (int i = 0; i < adapter.getGroupCount(); i++) {
				orderListView.getRefreshableView().expandGroup(i);
			}
		} else {
			// Pending-order mode hides the expandable list and shows the order's products, its
			// number and the time row instead.
			productListView.addHeaderView(headerView);
			AdapterProduct productAdapter = new AdapterProduct(this);
			orderListView.setVisibility(View.GONE);
			productListView.setVisibility(View.VISIBLE);
			productListView.setAdapter(productAdapter);
			productAdapter.setItems(orderList.getGrabAttrs());

			TextView orderNoView = (TextView) findViewById(R.id.tv_order_no);
			orderNoView.setVisibility(View.VISIBLE);
			orderNoView.setText(getString(R.string.pending_order_no_pattern,
					orderList.getOrderNo()));
			findViewById(R.id.ll_time).setVisibility(View.VISIBLE);
		}
		// Base initialisation runs after the mode-specific views are set up.
		super.initViews();
		amountView = (TextView) findViewById(R.id.tv_total_amount);
		payableView = (TextView) findViewById(R.id.tv_payable);

		amountView.setText(getString(R.string.common_price_pattern, TextFormatter.formatMoney(amountDue)));
		phone = user2.getPhone();
		// The phone row is shown only when the stored user has no phone. phoneLabel and phoneInput
		// are assigned only in that case, and validatePhone and submitOrder read them only in that
		// case too.
		if (TextUtils.isEmpty(phone)){
			findViewById(R.id.rl_phone).setVisibility(View.VISIBLE);
			phoneLabel = (TextView) findViewById(R.id.tv_phone_label);
			phoneInput = (EditText) findViewById(R.id.et_phone);
		}
	}

	private void bindListeners() {
		findViewById(R.id.left_button).setOnClickListener(this);
		orderListView.getRefreshableView().setOnGroupClickListener(new SubmitGroupClickListener(this));
	}

    @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_button:
			finish();
			break;
		case R.id.pay_button:
			if (validatePhone()){
				payButton.setClickable(false);
				// When payAmount is at or below zero, startPay runs at once; otherwise recharge is
				// called. Either way the pay button stays disabled until a submit response
				// re-enables it.
				if (payAmount <= 0.0) {
					startPay();
				} else {
					recharge();
				}
			}
			break;
		}
	}

	/**
	 * Returns true at once if the user already has a phone. Otherwise the typed number must be
	 * non-empty and pass AppUtils.isPhoneNumber; a failure turns the label and field red, and a
	 * valid entry restores the normal colours.
	 */
	private boolean validatePhone() {
        if (!TextUtils.isEmpty(phone)){
            return true;
        } else {
            int color = getResources().getColor(R.color.font_color_red);
            String phoneStr = phoneInput.getText().toString();
            if (TextUtils.isEmpty(phoneStr)){
                AppUtils.showToastResource(R.string.tip_enter_phone);
                phoneLabel.setTextColor(color);
                phoneInput.setTextColor(color);
                phoneInput.setHintTextColor(color);
                return false;
            } else if (!AppUtils.isPhoneNumber(phoneStr)) {
                AppUtils.showToastResource(R.string.tip_invalid_phone);
                phoneLabel.setTextColor(color);
                phoneInput.setTextColor(color);
                phoneInput.setHintTextColor(color);

                return false;
            } else {
                phoneLabel.setTextColor(getResources().getColor(
                        R.color.tip_text_color));
                phoneInput.setTextColor(getResources().getColor(
                        R.color.common_text_color_deep_grey));
                phoneInput.setHintTextColor(getResources().getColor(
                        R.color.font_color_deep_gray));
                return true;
            }
        }
    }
	
	@Override
	protected void updateAmountView() {
		super.updateAmountView();
		// Payable is the smaller of balance and amount due: with 50.5 due, a balance of 30 shows
		// 30 and a balance of 80 shows 50.5.
		double payable = balance >= amountDue ? amountDue : balance;
		payableView.setText(getString(R.string.common_price_pattern,
				TextFormatter.formatMoney(payable)));
	}

	@Override
	protected void startPay() {
		super.startPay();
		submitOrder();
	}

	private void submitOrder() {
		//submit order
		LoadingDialogHelper.showLoading(this, true);
		if (orderList == null) {
			List<OrderCreate> orders = new ArrayList<OrderCreate>();
			// Maps each shipping-company id to the attribute-id arrays of the carts shipped by it;
			// one OrderCreate is made per key.
			Map<Integer, List<Integer[]>> expressOrder = new HashMap<Integer, List<Integer[]>>();
			for (ShopingCart cart : carts) {
				Integer[] ids;
				Integer expressId = 0;
				int i = 0;
				List<GrabAttrs> attrs = cart.getGrabAttrs();
				ids = new Integer[attrs.size()];
				// Each attribute's country looks up its firm in expressIds, and the cart's whole
				// array is filed under the firm of its last attribute. For example, expressIds
				// {1=7, 2=9}, cart A with attribute 11 in country 1 and cart B with attributes 21
				// and 22 in country 2 give {7=[[11]], 9=[[21, 22]]}, so two orders are sent.
				for (GrabAttrs attr : attrs) {
					expressId = expressIds.get(attr.getCountryId());
					if (!expressOrder.containsKey(expressId)) {
						expressOrder.put(expressId, new ArrayList<Integer[]>());
					}
					ids[i++] = attr.getId();
				}
				expressOrder.get(expressId).add(ids);
			}
			for (Integer key : expressOrder.keySet()) {
				OrderCreate order = new OrderCreate();
				order.setShipComapnyId(key);
				List<Ids> idses = new ArrayList<Ids>();
				for (Integer[] idArr : expressOrder.get(key)) {
					Ids ids = new Ids();
					ids.setIds(idArr);
					idses.add(ids);
				}
				order.setGrabAttrs(idses);
				orders.add(order);
			}

			Map<String, Object> params = new HashMap<String, Object>();
			params.put("UserId", user2.getId());
			// TotalAmount is the whole amount due, not the payable part shown in payableView.
			params.put("TotalAmount", amountDue);
			params.put("SaveGrab", orders);
			params.put("PaymentType", 1);
			// The typed phone is sent only when the profile had none, which matches validatePhone.
			if (TextUtils.isEmpty(phone)){
				params.put("Phone", phoneInput.getText().toString());
			}
			dataManager2.request("order/save",
					params, new OrderSaveResponseType(this).getType());
		} else {
			//deal with payment_order
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("UserId", user2.getId());
			// A pending-order payment identifies the order by both its id and its number.
			params.put("BusinessId", orderList.getId());
			params.put("PaymentType", 1);
			params.put("TotalAmount", amountDue);
			params.put("BusinessNo", orderList.getOrderNo());
			if (TextUtils.isEmpty(phone)){
				params.put("Phone", phoneInput.getText().toString());
			}
			dataManager2.request("payment/order/info",
					params, new SubmitEmptyResponseType(this).getType());
		}
	}

	@Override
	public void onResult(ResponseBase data, String requestString) {
		// The base class handles each response first.
		super.onResult(data, requestString);
		if ("order/save".equals(requestString)) {// In response of submitOrder()
			payButton.setClickable(true);
			LoadingDialogHelper.dismissLoading();
			// This screen stays open behind the success screen, and the two broadcasts tell other
			// screens about the new order.
			if (data.isSuccess()) {
				startActivity(new Intent(SubmitOrderActivity.this, SubmitOrderSuccessActivity.class));
				overridePendingTransition(R.anim.fade_in_short, 0);
				sendBroadcast(new Intent("com.lanlelio.android.wiwaa.ui.ShoppingCart.CartChangeBroadcast"));
				sendBroadcast(new Intent("com.lanlelio.android.sixcity.mine"));
			} else {
				AppUtils.showToastText(data.getMessage());
			}
		} else if ("payment/order/info".equals(requestString)) {
			payButton.setClickable(true);
			LoadingDialogHelper.dismissLoading();
			// Paying a pending order returns RESULT_OK to the caller and closes this screen.
			if (data.isSuccess()) {
				AppUtils.showToastResource(R.string.tip_pay_success);
				sendBroadcast(new Intent("com.lanlelio.android.sixcity.mine"));
				setResult(RESULT_OK);
				finish();
			} else {
				AppUtils.showToastText(data.getMessage());
			}
		}
	}
}
