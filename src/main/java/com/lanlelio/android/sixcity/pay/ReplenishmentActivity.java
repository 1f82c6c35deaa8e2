/*
 * Replenishment page on top of BasePayActivity: onCreate reads the replenishment, talk data, order
 * number and talk type from the intent, sets amountDue and starts the base balance flow. startPay
 * posts the replenishment info request, and its successful reply navigates to the main tab and
 * order list and closes the page.
 */
package com.lanlelio.android.sixcity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.Replenishment;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.TalkCreate;

import java.util.HashMap;
import java.util.Map;

import unnamed.ResponseCallback;
import unnamed.ReplenishmentResponseType;
import unnamed.AppNavigator;
import unnamed.AppUtils;
import unnamed.TextFormatter;
import unnamed.LoadingDialogHelper;

/**
 * 补款页面
 */
public class ReplenishmentActivity extends BasePayActivity implements ResponseCallback, View.OnClickListener {

    private Replenishment replenishment;    //补款模型
    private TextView reasonText;
    private TextView moneyText;
    private String orderNo;
    private int talkType;
    private TalkCreate talkCreate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replenishment);
        setTitleRes(R.string.addTitle);
        //获取请求参数
        Intent intent = getIntent();
        replenishment = (Replenishment) intent.getSerializableExtra("REPLENISHMENT");
        talkCreate = (TalkCreate) intent.getSerializableExtra("TALK_CREATE");
        orderNo = intent.getStringExtra("ORDER_NO");
        talkType = intent.getIntExtra("TALK_TYPE", 0);
        // Without a REPLENISHMENT extra the views are never set up and no balance is requested, so
        // only the bare layout shows.
        if (replenishment != null) {
            amountDue = replenishment.getMoney();
            // statusCode 2 selects the login message onConfirmed shows after the payment-check
            // retries run out.
            statusCode = 2;
            ((TextView) findViewById(R.id.title_name)).setText(R.string.addTitle);
            initViews();
        }
    }

    @Override
    public void initViews() {
        // Must run only after replenishment is set, since the reason text below reads it.
        super.initViews();
        payButton.setText(R.string.sure_replenish);
        titleView = (TextView) findViewById(R.id.title);
        reasonText = (TextView) findViewById(R.id.reason);
        moneyText = (TextView) findViewById(R.id.replyMoney);
        // Starts the base balance flow; its reply decides whether paying from balance or a
        // recharge comes next.
        requestBalance("REQUEST_BALANCE");
        reasonText.setText(getString(R.string.add_reason, replenishment.getReason(), TextFormatter.formatMoney(replenishment.getMoney())));
        titleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title:
                // Title taps open the contact screen with the talk data and type from the intent;
                // super.onClick still handles the close and pay buttons.
                AppNavigator.startContactService(this, talkCreate, null, talkType);
                break;
        }
    }

    @Override
    public void updateAmountView() {
        super.updateAmountView();
        // moneyText shows the part paid from balance, the smaller of balance and amountDue: 80 due
        // with 50 balance shows 50, with 100 balance shows 80.
        double value = balance >= amountDue ? amountDue : balance;
        moneyText.setText(getString(R.string.money_format, TextFormatter.formatMoney(value)));
    }

    /**
     * 开始支付
     */
    @Override
    public void startPay() {
        super.startPay();
        LoadingDialogHelper.showLoading(this, true);
        // Reached from the pay button when the balance covers the sum, or from the base polling
        // once it does; PaymentType 1 is sent as a fixed value.
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", user.getId());
        params.put("BusinessId", replenishment.getId());
        params.put("BusinessNo", orderNo);
        params.put("PaymentType", 1);
        dataManager.request("payment/replenishment/info", params, new ReplenishmentResponseType(this).getType());
    }

    @Override
    public void onResult(ResponseBase responseBase, String name) {
        // super runs first so balance, method and recharge replies are handled by the base class;
        // only the replenishment info reply is handled below.
        super.onResult(responseBase, name);
        if ("payment/replenishment/info".equals(name)) {
            // The button is re-enabled and the dialog closed before checking success, so a failed
            // request can be retried.
            payButton.setClickable(true);
            LoadingDialogHelper.dismissLoading();
            if (responseBase.isSuccess()) {
                AppUtils.showToastResource(R.string.requestSuccess);
                // Opens main tab 2. Talk type 1 or 3 then opens the order list at 0 or 2, and
                // other types stop at the tab. It broadcasts, reports RESULT_OK and finishes after that.
                AppNavigator.startMainTab(this, 2);
                switch (talkType){
                    case 1:
                        AppNavigator.startMyOrder(this,0);
                        break;
                    case 3:
                        AppNavigator.startMyOrder(this,2);
                        break;
                }
                sendBroadcast(new Intent("com.lanlelio.android.sixcity.mine"));
                setResult(RESULT_OK);
                finish();
            } else {
                AppUtils.showToastText(responseBase.getMessage());
            }
        }
    }
}
