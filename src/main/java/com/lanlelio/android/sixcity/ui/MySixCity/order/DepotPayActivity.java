/*
 * Pays for depot shipping in one of two modes chosen by the intent: with a ShipList extra it pays
 * an existing shipment in full, otherwise it creates a shipment from the packages, address and
 * shipping choices passed in. The base pay activity supplies the balance, the points rate, the pay
 * button and the payment flow. updateAmountView splits the amount due into a points deduction, a
 * balance part and the rest to pay, and reruns on points input once the balance has loaded.
 * startPay sends the request that matches the mode, and onResult closes the screen on success.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.ShipList;
import com.lanlelio.android.sixcity.pay.BasePayActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.AmountTextWatcher;
import unnamed.AppNavigator;
import unnamed.AppUtils;
import unnamed.DepotPayCheckResponseType;
import unnamed.DepotPayOrderResponseType;
import unnamed.LoadingDialogHelper;
import unnamed.Logger;
import unnamed.ResponseCallback;
import unnamed.TextFormatter;

/**
 * Payment terminal at the depot order page.
 */
public class DepotPayActivity extends BasePayActivity implements ResponseCallback, View.OnClickListener {

    private TextView totalText;

    private TextView balanceUsedText;

    private TextView scoreMoneyText;

    private EditText scoreInput;

    private TextView scoreText;

    private double scorePercentage;

    private double balanceUsed;

    private int maxScore;

    private int userScore;

    private int scoreUsed;

    private ShipList shipList;

    private int[] packageIds;

    private String note;

    private int addressId;

    private int shipWayId;

    private int shipCompanyId;

    /**
     * Static accessors let code that holds the activity read and write its points state;
     * setScoreUsed returns the value it stored.
     */
    public static int setScoreUsed(DepotPayActivity activity, int scoreUsed) {
        activity.scoreUsed = scoreUsed;
        return scoreUsed;
    }

    public static EditText getScoreInput(DepotPayActivity activity) {
        return activity.scoreInput;
    }

    public static int getScoreUsed(DepotPayActivity activity) {
        return activity.scoreUsed;
    }

    public static int getMaxScore(DepotPayActivity activity) {
        return activity.maxScore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The ShipList extra fixes the mode for the whole screen: onCreate, initViews and
        // submitOrder all branch on whether it is null.
        shipList = (ShipList) intent.getSerializableExtra("SHIPLIST");
        if (shipList == null) {
            // Without a ShipList the total comes from the TOTAL extra rounded to two places, 0
            // when absent, and the fields later sent to ship/create are read here.
            amountDue =
                    TextFormatter.round2(intent.getDoubleExtra("TOTAL", 0));
            packageIds = intent.getIntArrayExtra("PACKAGE_IDS");
            addressId = intent.getIntExtra("ADDRESS_ID", 0);
            note = intent.getStringExtra("NOTE");
            shipWayId = intent.getIntExtra("SHIP_WAY", 0);
            shipCompanyId = intent.getIntExtra("SHIP_COMPANY", 0);
        } else {
            amountDue = shipList.getPayableTotalAmount();
        }
        this.statusCode = 3;
        setContentView(R.layout.activity_depot_pay);
        setTitleRes(R.string.activity_title_depot_pay);
        // initViews runs before bindListeners because the listeners attach to payButton and
        // scoreInput found there; the balance request comes last, once the views exist.
        initViews();
        bindListeners();
        requestBalance("REQUEST_BALANCE");
    }

    @Override
    protected void initViews() {
        super.initViews();
        payButton.setText(R.string.pay_confirm_pay);
        totalText = (TextView) findViewById(R.id.TextView_ExchangeMoneyL);
        balanceUsedText = (TextView) findViewById(R.id.TextView_ExchangeMoneyR);
        scoreMoneyText = (TextView) findViewById(R.id.TextView_ScoreR_Red);
        scoreInput = (EditText) findViewById(R.id.et_PayScore);
        scoreText = (TextView) findViewById(R.id.tv_usescore);

        totalText.setText(getString(R.string.item_product_money,
                TextFormatter.formatMoney(amountDue)));

        // When paying an existing shipment the package section is hidden.
        if (shipList != null) {
            findViewById(R.id.LinearLayout_Package).setVisibility(View.GONE);
        }
    }

    @Override
    public void updateAmountView() {
        super.updateAmountView();
        scorePercentage = scoreBalance.getScorePercentage();
        userScore = scoreBalance.getScore();
        // maxScore is the number of points that would cover the whole amount due, capped at the
        // user's points: amountDue 100 at a rate of 0.01 gives 10000, cut to 5000 if the user
        // holds 5000. A rate of 0 makes the double division infinite, which the int cast turns
        // into Integer.MAX_VALUE before the cap.
        maxScore = (int) (amountDue / scorePercentage);
        maxScore = maxScore > userScore ? userScore : maxScore;
        // Worked case: 2000 points at 0.01 deduct 20.00; the remaining 80.00 draws 50.00 from a
        // balance of 50.00, leaving payAmount 30.00. When the balance covers the remainder,
        // balanceUsed equals it and payAmount is 0.
        deduction = TextFormatter.round2(scoreUsed * scorePercentage);
        double amount = TextFormatter.round2(amountDue - deduction);
        if (balance >= amount) {
            balanceUsed = amount;
        } else {
            balanceUsed = balance;
        }
        scoreMoneyText.setText(getString(R.string.item_product_money,
                TextFormatter.formatMoney(deduction)));
        String balanceUsedStr =
                getString(R.string.item_product_money, TextFormatter.formatMoney(balanceUsed));
        balanceUsedText.setText(balanceUsedStr);
        // The same balance figure fills both the summary row and the base screen's balance text.
        balanceText.setText(balanceUsedStr);
        payAmount = TextFormatter.round2(amountDue - balanceUsed - deduction);
        showAmount(payAmount);
        scoreText.setText(getString(R.string.str_usepoint, userScore));
    }

    public void onScoreChanged() {
        // Points typed before the balance has arrived are counted when it arrives.
        if (scoreBalance != null) {
            updateAmountView();
        }
    }

    private void bindListeners() {
        findViewById(R.id.BackBtnImg).setOnClickListener(this);
        payButton.setOnClickListener(this);
        scoreInput.addTextChangedListener(new AmountTextWatcher(this));
    }

    @Override
    protected void startPay() {
        super.startPay();
        // 调用支付
        submitOrder();
    }

    /**
     * 调用支付
     */
    private void submitOrder() {
        Logger.debug("支付====", "调用支付");
        LoadingDialogHelper.showLoading(this, true);
        // The create request sends the amount after the points deduction together with the points
        // used; the shipment payment sends the full amount due and no points.
        if (shipList == null) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("PaymentType", 1);
            map.put("UserId", user.getId());
            map.put("PackageIds", packageIds);
            map.put("ShippingCompanyId", shipCompanyId);
            map.put("ShippingWayId", shipWayId);
            map.put("TotalAmount",
                    TextFormatter.round2(amountDue - deduction));
            map.put("AddressId", addressId);
            map.put("Score", scoreUsed);
            map.put("Note", note);
            dataManager.request("ship/create", map,
                    new DepotPayCheckResponseType(this).getType());
        } else {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("UserId", user.getId());
            map.put("BusinessId", shipList.getId());
            map.put("PaymentType", 1);
            map.put("TotalAmount", amountDue);
            map.put("BusinessNo", shipList.getShippingNo());
            dataManager.request("payment/shipping/info", map,
                    new DepotPayOrderResponseType(this).getType());
        }
    }

    @Override
    public void onResult(ResponseBase responseBase, String action) {
        // The base handler runs first for every action; only the two submit actions below
        // re-enable the pay button and close the loading dialog.
        super.onResult(responseBase, action);
        if ("ship/create".equals(action)) {
            payButton.setClickable(true);
            LoadingDialogHelper.dismissLoading();
            if (responseBase.isSuccess()) {
                AppUtils.showToastResource(R.string.pay_success);
                sendBroadcast(new Intent("com.lanlelio.android.sixcity.mine"));// 通知MINE页面更新数据
                // A created shipment opens main tab 2 and then the order list at 2 before closing,
                // while a paid existing shipment only reports RESULT_OK back to its caller.
                AppNavigator.startMainTab(this, 2);
                AppNavigator.startMyOrder(this, 2);
                finish();
            } else {
                AppUtils.showToastText(responseBase.getMessage());
            }
        } else if ("payment/shipping/info".equals(action)) {
            payButton.setClickable(true);
            LoadingDialogHelper.dismissLoading();
            if (responseBase.isSuccess()) {
                AppUtils.showToastResource(R.string.pay_success);
                sendBroadcast(new Intent("com.lanlelio.android.sixcity.mine"));// 通知MINE页面更新数据
                setResult(RESULT_OK);
                finish();
            } else {
                AppUtils.showToastText(responseBase.getMessage());
            }
        }
    }

}
