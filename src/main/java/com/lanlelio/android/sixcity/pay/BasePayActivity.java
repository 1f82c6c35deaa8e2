/*
 * Drives a payment page: a subclass sets amountDue, calls initViews and requestBalance, and the
 * balance reply either enables paying from balance or loads payment methods, while
 * updateAmountView stores in payAmount what the balance cannot cover. A pay-button tap calls the
 * subclass hook startPay when payAmount is zero or less, or posts a recharge whose payment number
 * goes to the WeChat or Alipay helper for the chosen method. Every server reply arrives in
 * onResult and is told apart by request name; the fields carry the amounts and selection between
 * these steps.
 */
package com.lanlelio.android.sixcity.pay;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.PayMethod;
import com.lanlelio.android.sixcity.model.PayResult;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.ScoreBalance;
import com.lanlelio.android.sixcity.model.User;
import com.lanlelio.android.sixcity.util.wechat.WXPayUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ResponseCallback;
import unnamed.PayMethodAdapter;
import unnamed.OnPayMethodSelectedListener;
import unnamed.PayHandler;
import unnamed.PayMethodResponseType;
import unnamed.PayResultResponseType;
import unnamed.ScoreBalanceResponseType;
import unnamed.PayCheckTask;
import unnamed.WeixinPayReceiver;
import unnamed.CountdownTimer;
import unnamed.PrefsCache;
import unnamed.CollectionUtils;
import unnamed.DialogUtils;
import unnamed.DialogCallback;
import unnamed.AppNavigator;
import unnamed.Logger;
import unnamed.AppUtils;
import unnamed.TextFormatter;
import unnamed.AlipayPayer;
import unnamed.PayCallback;
import unnamed.LoadingDialogHelper;

/**
 * 支付父页面
 */
public class BasePayActivity extends BaseActivity implements ResponseCallback, OnPayMethodSelectedListener, View.OnClickListener, DialogCallback, PayCallback {

    public TextView payButton;
    protected TextView remainingText;
    public TextView balanceText;
    protected TextView shortfallText;
    protected TextView payMethodText;
    protected LinearLayout amountContainer;
    protected WXPayUtil wxPayUtil;
    protected AlipayPayer aliPayUtil;
    protected ListView payMethodList;
    protected PayMethodAdapter payMethodAdapter;
    protected PayMethod selectedPayMethod;
    /**
     * amountDue is set by the subclass; deduction, 0 unless changed, is subtracted from it in
     * every balance check in onResult.
     */
    public double amountDue;
    public double balance;
    public double deduction = 0;
    public User user;
    public ScoreBalance scoreBalance;//账户金额
    /**
     * Chooses the login message in onConfirmed; the default 0 matches no case there.
     */
    public int statusCode = 0;
    /**
     * Set in updateAmountView; zero or less means the balance alone covers the bill.
     */
    public double payAmount;
    /**
     * Bounds the REQUEST_PAY polling in onResult: a new check is posted only while this is above
     * 0.
     */
    public int retryCount = 10;
    protected List<PayMethod> payMethods;
    public DataManager dataManager;
    private WeixinPayReceiver wxReceiver;
    public Handler handler = new PayHandler(this);
    private CountdownTimer payTask;

    /**
     * Exposes an activity's countdown timer; it is null until that activity's onCreate has run.
     */
    public static CountdownTimer getPayTask(BasePayActivity basePayActivity) {
        return basePayActivity.payTask;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = new DataManager(this, this, getClassName());
        user = PrefsCache.getUser();
        wxPayUtil = new WXPayUtil(this);
        aliPayUtil = new AlipayPayer(this, this);
        payTask = new CountdownTimer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The null check keeps the receiver from being registered twice when onStart runs again
        // after a stop; onDestroy unregisters this single instance.
        if (wxReceiver == null) {
            wxReceiver = new WeixinPayReceiver(this);
            registerReceiver(wxReceiver, new IntentFilter("com.lanlelio.android.WX"));
        }
    }

    /**
     * 参数初始化
     */
    protected void initViews() {
        remainingText = (TextView) findViewById(R.id.remaining_text);
        balanceText = (TextView) findViewById(R.id.accountBalance);
        shortfallText = (TextView) findViewById(R.id.check);
        payButton = (TextView) findViewById(R.id.pay_button);
        payMethodList = (ListView) findViewById(R.id.payMethod);
        payMethodAdapter = new PayMethodAdapter(this, this);
        payMethodList.setAdapter(payMethodAdapter);
        amountContainer = (LinearLayout) findViewById(R.id.shortFall);
        payMethodText = (TextView) findViewById(R.id.payMethod_text);
        findViewById(R.id.personCenter).setOnClickListener(this);
        payButton.setOnClickListener(this);
        // The pay button starts unclickable and is enabled only once the balance or payment-method
        // reply shows how the bill can be paid.
        payButton.setClickable(false);
    }


    /**
     * OnClick事件响应
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.personCenter:
                finish();
                break;
            case R.id.pay_button:
                // Disabling first stops a second tap from sending a duplicate payment or recharge;
                // later replies in onResult make it clickable again.
                payButton.setClickable(false);
                // payAmount is amountDue minus deduction minus balance, rounded. For example, 50 due with 80
                // balance gives -30, so it pays from balance. 100 due with 30.5 balance gives
                // 69.5, which goes to recharge.
                if (payAmount <= 0) {
                    startPay();
                } else {
                    recharge();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 加载支付方式
     */
    protected void loadPaymentMethods() {
        dataManager.request("app/payment/methods", null, new PayMethodResponseType(this).getType());
    }

    /**
     * 充值 获取商户订单号
     */
    public void recharge() {
        // Needs selectedPayMethod set, which happens when the payment-method reply picks its first
        // entry; with no cached user nothing is sent and the pay button stays unclickable from
        // onClick.
        if (user != null) {
            LoadingDialogHelper.showLoading(this, false);
            Map<String, Object> params = new HashMap<>();
            params.put("UserId", user.getId());
            params.put("PaymentType", selectedPayMethod.getPaymentMethodName());
            // TotalAmount is the shortfall payAmount, not amountDue: 120 due, 20 deduction and 30
            // balance sends 70.
            params.put("TotalAmount", payAmount);//需要充值的金额
            dataManager.request("payment/recharge", params, new PayResultResponseType(this).getType());
        }
    }

    /**
     * 请求账户余额
     * @param name
     */
    public void requestBalance(String name) {
        if (user != null) {
            LoadingDialogHelper.showLoading(this, false);
            Map<String, Object> params = new HashMap<>();
            params.put("UserId", user.getId());
            params.put("AccountType", 0);
            // The given name comes back to onResult as the request name, which is how a
            // REQUEST_BALANCE reply and a REQUEST_PAY reply from the same endpoint take different
            // branches.
            dataManager.requestWithName("user/score/balance", params, name, new ScoreBalanceResponseType(this).getType());
        }
    }

    /**
     * 请求的响应
     * @param responseBase
     * @param name
     */
    @Override
    public void onResult(ResponseBase responseBase, String name) {
        // Each branch is chosen by request name: the two balance names given to requestBalance, or
        // the path passed to request for the other calls.
        if ("REQUEST_BALANCE".equals(name)) {  //请求余额
            if (responseBase.isSuccess()) {
                scoreBalance = (ScoreBalance) responseBase.getData();
                balance = scoreBalance.getBalance();
                //账户余额不足
                if (balance < amountDue - deduction) {
                    // The loading dialog stays open here; the payment-method reply closes it and
                    // enables the pay button.
                    loadPaymentMethods();
                } else {//用户能支付
                    updatePayButton(true);
                    LoadingDialogHelper.dismissLoading();
                }
                updateAmountView();
            } else {
                LoadingDialogHelper.dismissLoading();
                AppUtils.showToastResource(R.string.status500);
            }
        } else if ("REQUEST_PAY".equals(name)) {  //请求支付状态
            if (responseBase.isSuccess()) {
                scoreBalance = (ScoreBalance) responseBase.getData();
                balance = scoreBalance.getBalance();
                Logger.debug("支付===", String.valueOf(balance));
                Logger.debug("支付===", String.valueOf(amountDue));
                // Polling check: with 100 due and 10 deduction, a balance of 90 or more completes
                // the order through startPay and stops payTask.
                if (balance >= amountDue - deduction) {//余额足够支付待付金额
                    startPay();
                    Logger.debug("支付", "余额支付！！！！");
                    payTask.stop();
                } else if (retryCount > 0) {
                    // Balance still short: a PayCheckTask is posted to run 3000 ms later on the
                    // handler.
                    handler.postDelayed(new PayCheckTask(this), 3000);
                } else {
                    Logger.debug("支付", "余额不足!!!");
                    // Retries exhausted: this activity is the dialog callback, so confirming goes
                    // to onConfirmed and its statusCode switch.
                    DialogUtils.showConfirmDialog(this, getString(R.string.payAttention2), getString(R.string.payAttention), this);
                    LoadingDialogHelper.dismissLoading();
                }
            } else {
                payButton.setClickable(true);
                AppUtils.showToastResource(R.string.status500);
                LoadingDialogHelper.dismissLoading();
            }
        } else if ("app/payment/methods".equals(name)) {//请求支付方式
            LoadingDialogHelper.dismissLoading();
            if (responseBase.isSuccess()) {
                // An empty or missing list leaves nothing selected and the pay button disabled;
                // otherwise the first method becomes the default choice.
                payMethods = (List<PayMethod>) responseBase.getList();
                if (!CollectionUtils.isListEmpty(payMethods)) {
                    payMethodList.setVisibility(View.VISIBLE);
                    selectedPayMethod = payMethods.get(0);
                    payMethodAdapter.setItems(payMethods);
                    updatePayMethodView(selectedPayMethod.getPaymentMethodName());
                    updatePayButton(true);
                }
            } else {
                AppUtils.showToastText(responseBase.getMessage());
            }
        } else if ("payment/recharge".equals(name)) { //充值请求
            LoadingDialogHelper.dismissLoading();
            payButton.setClickable(true);
            if (responseBase.isSuccess()) {
                PayResult payResult = (PayResult) responseBase.getData();
                // The server's payment number goes to the gateway for the selected method; the
                // button was re-enabled above, so a failed gateway attempt can be retried.
                startPaymentGateway(payResult.getPaymentNo());
            } else {
                AppUtils.showToastText(responseBase.getMessage());
            }
        }
    }

    //更新支付按钮
    private void updatePayButton(boolean enabled) {
        // Alpha 0.3 dims the button when it cannot be used, 1 restores it.
        payButton.setAlpha(enabled ? 1F : 0.3F);
        payButton.setClickable(enabled);
    }

    //更新支付方式
    private void updatePayMethodView(String code) {
        // Only weixinpay and alipay change the label; any other code leaves the previous text,
        // though the adapter still marks that code as selected.
        if ("weixinpay".equals(code)) {
            payMethodText.setText(R.string.weixin_pay);
        } else if ("alipay".equals(code)) {
            payMethodText.setText(R.string.Alipay);
        }
        payMethodAdapter.setSelectedName(code);
    }

    //处理本次支付
    protected void startPay() {
    }

    /**
     * Fills the amount labels from balance and amountDue and stores the rounded shortfall in
     * payAmount, which the pay button uses to choose between startPay and recharge.
     */
    protected void updateAmountView() {
        String balanceStr = getString(R.string.money_format, TextFormatter.formatMoney(balance));
        String amountDueStr = getString(R.string.money_format, TextFormatter.formatMoney(amountDue));
        // As in the checks in onResult, deduction is subtracted here. For example, 50 due
        // with 80 balance and no deduction gives -30.
        payAmount = TextFormatter.round2(amountDue - deduction - balance);
        String payAmountStr = getString(R.string.money_format, TextFormatter.formatMoney(payAmount));
        // With enough balance only balanceText changes, showing amountDue as the sum taken from
        // balance; otherwise the shortfall views appear, e.g. 120 due, 20 deduction, 30 balance
        // shows 70 in remainingText and shortfallText and 30 in balanceText.
        if (balance >= amountDue) {
            balanceText.setText(amountDueStr);
        } else {
            payMethodText.setVisibility(View.VISIBLE);
            shortfallText.setVisibility(View.VISIBLE);
            amountContainer.setVisibility(View.VISIBLE);
            remainingText.setText(payAmountStr);
            shortfallText.setText(payAmountStr);
            balanceText.setText(balanceStr);
            payMethodList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示补款
     */
    public void showAmount(double minus) {
        // A positive minus shows the shortfall and method views with minus in both amount labels;
        // zero or less hides all four views and leaves the labels unchanged.
        if (minus > 0) {
            payMethodList.setVisibility(View.VISIBLE);
            payMethodText.setVisibility(View.VISIBLE);
            shortfallText.setVisibility(View.VISIBLE);
            amountContainer.setVisibility(View.VISIBLE);
            remainingText.setText(getString(R.string.money_format, TextFormatter.formatMoney(minus)));
            shortfallText.setText(getString(R.string.money_format, TextFormatter.formatMoney(minus)));
        } else {
            payMethodList.setVisibility(View.GONE);
            payMethodText.setVisibility(View.GONE);
            shortfallText.setVisibility(View.GONE);
            amountContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Hands paymentNo and payAmount to the helper for the selected method; a null selection or any
     * other method name starts nothing.
     */
    protected void startPaymentGateway(String paymentNo) {
        if (selectedPayMethod != null) {
            String payMethod = selectedPayMethod.getPaymentMethodName();
            if ("weixinpay".equals(payMethod)) {
                LoadingDialogHelper.showLoading(this, true);
                wxPayUtil.requestPrepay(getString(R.string.order_pay), payAmount, paymentNo);
            } else if ("alipay".equals(payMethod)) {
                aliPayUtil.pay(getString(R.string.order_pay), getString(R.string.order_pay), payAmount ,paymentNo);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closing the loading dialog here keeps it from staying open while the activity is not
        // visible.
        LoadingDialogHelper.dismissLoading();
    }

    /**
     * 注销广播
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wxReceiver != null) {
            unregisterReceiver(wxReceiver);
        }
    }


    @Override
    public void onPayFinished(boolean isSuccess) {
        // Only success is forwarded, as message 1 to the handler; a failed payment sends nothing
        // and leaves the pay button as the recharge reply left it, clickable.
        if (isSuccess) {
            handler.sendMessage(handler.obtainMessage(1));
        }
    }

    /**
     * 选择支付方式监听
     */
    @Override
    public void onPayMethodSelected(PayMethod payMethod) {
        // Picking the method already selected changes nothing; the comparison is by payment method
        // name, so the selected name must not be null.
        if (selectedPayMethod == null || !selectedPayMethod.getPaymentMethodName().equals(payMethod.getPaymentMethodName())) {
            selectedPayMethod = payMethod;
            updatePayMethodView(selectedPayMethod.getPaymentMethodName());
        }
    }

    @Override
    public void onConfirmed() {
        // statusCode 1, 2 or 3 each open login with a different message; any other value,
        // including the default 0, does nothing.
        switch (statusCode) {
            case 1:
                AppNavigator.startLoginWithMessage(this, getString(R.string.requestData));
                break;
            case 2:
                AppNavigator.startLoginWithMessage(this, getString(R.string.repeatSubmitOrder));
                break;
            case 3:
                AppNavigator.startLoginWithMessage(this, getString(R.string.requestLose));
        }
    }
}
