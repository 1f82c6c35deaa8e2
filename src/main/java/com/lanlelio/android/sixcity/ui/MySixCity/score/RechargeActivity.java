/*
 * Lets the user top up their balance with a chosen payment method. onCreate fetches the available
 * methods, preselects the first and lists them. The static accessors expose the amount, input
 * field, selected method, pay button and total text to helper classes such as
 * RechargeAmountWatcher, which receives this activity. The pay button posts a recharge order, and
 * the reply's payment number is handed to WXPayUtil or AlipayPayer according to the selected
 * method's name. A successful onPayFinished is passed to RechargeResultHandler, and a broadcast
 * receiver lives from the first onStart until onDestroy.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.score;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.PayMethod;
import com.lanlelio.android.sixcity.model.PayResult;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.User;
import com.lanlelio.android.sixcity.util.wechat.WXPayUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AlipayPayer;
import unnamed.AppUtils;
import unnamed.CollectionUtils;
import unnamed.LoadingDialogHelper;
import unnamed.OnPayMethodSelectedListener;
import unnamed.PayCallback;
import unnamed.PayMethodAdapter;
import unnamed.PrefsCache;
import unnamed.RechargeAmountWatcher;
import unnamed.RechargeFinishReceiver;
import unnamed.RechargePayMethodTypeToken;
import unnamed.RechargePayResultTypeToken;
import unnamed.RechargeResultHandler;
import unnamed.ResponseCallback;

public class RechargeActivity extends BaseActivity implements ResponseCallback, OnPayMethodSelectedListener, View.OnClickListener, PayCallback {

	private DataManager dataManager;
	private User user;
	/**
	 * The amount to charge, written through setAmount, sent as TotalAmount and passed to the pay
	 * call.
	 */
	private double amount;
	private WXPayUtil wxPayUtil;
	private AlipayPayer aliPayUtil;
	private RechargeFinishReceiver wxReceiver;
	/**
	 * Methods from the app/payment/methods reply; the first one is selected by default.
	 */
	private List<PayMethod> paymentMethods;
	private PayMethod selectedMethod;
	private PayMethodAdapter methodAdapter;
	
	private TextView totalText, methodNameText, payButton;
	private ListView methodList;
	private EditText amountInput;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adjustSoftInput = false;
		setContentAndTitle(R.layout.balance_recharge_activity, R.string.bt_recharge);
		dataManager = new DataManager(this, this, getClassName());
		user = PrefsCache.getUser();
		wxPayUtil = new WXPayUtil(this);
		aliPayUtil = new AlipayPayer(this, this);
		initViews();
		loadPaymentMethods();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The null check keeps a repeated onStart from registering a second receiver. It listens
		// for the com.lanlelio.android.WX action.
		if (wxReceiver == null) {
			wxReceiver = new RechargeFinishReceiver(this, null);
			registerReceiver(wxReceiver, new IntentFilter("com.lanlelio.android.WX"));
		}
	}
	
	private void loadPaymentMethods() {
		LoadingDialogHelper.showLoading(this, true);
		// No parameters are sent; the reply arrives in onResult with this path as its tag.
		dataManager.request("app/payment/methods", null, new RechargePayMethodTypeToken(this).getType());
	}

	private void initViews() {
		totalText = (TextView) findViewById(R.id.recharge_total_text);
		methodNameText = (TextView) findViewById(R.id.recharge_method_text);
		payButton = (TextView) findViewById(R.id.recharge_pay);
		amountInput = (EditText) findViewById(R.id.recharge_amount);
		methodList = (ListView) findViewById(R.id.recharge_payment_method_list);
		methodAdapter = new PayMethodAdapter(this, this);
		methodList.setAdapter(methodAdapter);
		// The total shows 0.00 until an amount is entered.
		totalText.setText(getString(R.string.format_recharge_total_amount, "0.00"));
		payButton.setOnClickListener(this);
		// The button starts unclickable; getPayButton lets outside helpers change that, and
		// onClick disables it again while an order is pending.
		payButton.setClickable(false);
		amountInput.addTextChangedListener(new RechargeAmountWatcher(this));
	}
	
	/**
	 * These static accessors give helper classes outside this activity access to its private
	 * state; setAmount returns the value it stored.
	 */
	public static double setAmount(RechargeActivity activity, double amount) {
		activity.amount = amount;
		return amount;
	}
	
	public static EditText getAmountInput(RechargeActivity activity) {
		return activity.amountInput;
	}
	
	public static double getAmount(RechargeActivity activity) {
		return activity.amount;
	}
	
	public static PayMethod getSelectedMethod(RechargeActivity activity) {
		return activity.selectedMethod;
	}
	
	public static TextView getPayButton(RechargeActivity activity) {
		return activity.payButton;
	}
	
	public static TextView getTotalText(RechargeActivity activity) {
		return activity.totalText;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Closes any loading dialog still open when the screen leaves the foreground.
		LoadingDialogHelper.dismissLoading();
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		// Nothing happens until a method has been loaded and selected.
		if (view.getId() == R.id.recharge_pay && selectedMethod != null) {
			// Disabling the button before the request stops a double tap from creating a second
			// order; onResult enables it again whatever the outcome.
			payButton.setClickable(false);
			LoadingDialogHelper.showLoading(this, false);
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("UserId", user.getId());
			params.put("TotalAmount", amount);
			// The method's name, such as weixinpay or alipay, is what the server receives as
			// PaymentType.
			params.put("PaymentType", selectedMethod.getPaymentMethodName());
			dataManager.request("payment/recharge", params, new RechargePayResultTypeToken(this).getType());
		}
	}
	
	// 充值
	
	@Override
	public void onResult(ResponseBase resp, String tag) {
		// Every reply closes the dialog, so startPayment has to open it again for WeChat Pay.
		LoadingDialogHelper.dismissLoading();
		if ("payment/recharge".equals(tag)) {// 充值
			payButton.setClickable(true);
			if (resp.isSuccess()) {
				// The order's payment number ties the server-side order to the pay call.
				startPayment(((PayResult) resp.getData()).getPaymentNo());
			} else {
				AppUtils.showToastText(resp.getMessage());
			}
		} else if ("app/payment/methods".equals(tag)) {// 获取支付方式
			if (resp.isSuccess()) {
				paymentMethods = resp.getList();
				if (!CollectionUtils.isListEmpty(paymentMethods)) {
					// Preselecting the first method means the pay button has a method as soon as
					// the list loads.
					selectedMethod = paymentMethods.get(0);
					methodAdapter.setItems(paymentMethods);
					updateSelectedMethod(selectedMethod.getPaymentMethodName());
				}
			} else {
				AppUtils.showToastText(resp.getMessage());
			}
		}
	}
	
	/**
	 * 调起支付
	 * 
	 * @param payNo
	 */
	private void startPayment(String payNo) {
		if (selectedMethod == null) {
			return;
		}
		// A method name other than weixinpay or alipay starts no payment.
		String methodName = selectedMethod.getPaymentMethodName();
		if ("weixinpay".equals(methodName)) {
			// This dialog stays up until another reply or onStop closes it.
			LoadingDialogHelper.showLoading(RechargeActivity.this, true);
			wxPayUtil.requestPrepay(getString(R.string.text_score_recharge), amount, payNo);
		} else if ("alipay".equals(methodName)) {
			// The same string is used as both the title and the description.
			aliPayUtil.pay(getString(R.string.text_score_recharge), 
					getString(R.string.text_score_recharge), amount, payNo);
		}
	}
	
	// 支付
	
	protected Handler handler = new RechargeResultHandler(this);
	
	@Override
	public void onPayFinished(boolean paySuccess) {
		// A false result sends nothing, and the user stays on this screen.
		if (paySuccess) {
			// Posting through the handler hands the follow-up to RechargeResultHandler instead of
			// running it here.
			handler.sendMessage(handler.obtainMessage(1));
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A receiver is unregistered only if onStart registered one.
		if (wxReceiver != null) {
			unregisterReceiver(wxReceiver);
		}
	}
	
	@Override
	public void onPayMethodSelected(PayMethod method) {
		// Reselecting the current method is ignored, so the label and the adapter are not
		// refreshed for nothing.
		if (selectedMethod == null || !selectedMethod.getPaymentMethodName()
				.equals(method.getPaymentMethodName())) {
			selectedMethod = method;
			updateSelectedMethod(selectedMethod.getPaymentMethodName());
		}
	}
	
	private void updateSelectedMethod(String methodName) {
		// Names other than the two known ones leave the label unchanged, but the adapter is still
		// told which row is selected.
		if ("weixinpay".equals(methodName)) {
			methodNameText.setText(R.string.text_wx_pay);
		} else if ("alipay".equals(methodName)) {
			methodNameText.setText(R.string.text_alipay);
		}
		methodAdapter.setSelectedName(methodName);
	}
}
