/*
 * Shows one shipment passed in the intent and refreshes it from ship/detail. It then looks up the
 * tracking status and offers pay, confirm, cancel, replenishment or contact-service actions
 * depending on the status. The work runs as a chain on one DataManager. onCreate binds the intent
 * data and requests ship/detail. That answer rebinds the recipient and status, fills the product
 * list and calls loadExpressInfo, which either requests catelog/express/details or sets
 * expressType at once. The action listeners are bound only at the end of that chain, so until then
 * only the close button responds. A successful confirm or cancel sets actionDone, which finish
 * turns into RESULT_OK for the caller.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.ExpressData;
import com.lanlelio.android.sixcity.model.ExpressModel;
import com.lanlelio.android.sixcity.model.Replenishment;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.ShipList;
import com.lanlelio.android.sixcity.model.TalkCreate;
import com.lanlelio.android.sixcity.model.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ResponseCallback;
import unnamed.ShipDetailsShipTypeToken;
import unnamed.ShipDetailsRawTypeToken;
import unnamed.ShipDetailsRawTypeTokenAlt;
import unnamed.ShipDetailsExpressTypeToken;
import unnamed.PrefsCache;
import unnamed.CollectionUtils;
import unnamed.AppNavigator;
import unnamed.AppUtils;
import unnamed.TextFormatter;
import unnamed.LoadingDialogHelper;

public class ShipDetailsActivity extends BaseActivity implements ResponseCallback, View.OnClickListener {
    private ShipList shipList;
    private TextView shippingNoView, expressStatusView, shippingCompanyView, createTimeView,
            trackingNumberView, recipientView, cityView,
            streetView, idCardView, noteView, totalAmountView, statusView, talkButton;
    private ListView productList;
    private AdapterProduct adapter;
    private LinearLayout actionLayout;
    private TextView cancelButton;
    private TextView confirmButton;
    private TextView closeButton;
    private DataManager dataManager;
    private User user;

    private ExpressModel expressModel;
    /**
     * The value is 1 once tracking details have been requested, 2 when the courier code or
     * tracking number is missing but a tracking URL exists, and 3 when no tracking source is
     * usable. A tap on the express line goes to contact service for 3 and to ExpressActivity
     * otherwise.
     */
    private int expressType;
    private String expressUrl;

    /**
     * This is set only by a successful confirm or cancel, and finish reads it.
     */
    private boolean actionDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without SHIP_MODEL nothing is laid out and nothing is requested.
        shipList = (ShipList) getIntent().getSerializableExtra("SHIP_MODEL");
        if (shipList != null) {
            setContentView(R.layout.activity_ship_details);
            dataManager = new DataManager(this, this, getClassName());
            user = PrefsCache.getUser();
            initViews();
            requestShipDetail();
        }
    }

    private void initViews() {

        setTitleRes(R.string.ship_details_title);
        productList = (ListView) findViewById(R.id.ship_product_list);

        LayoutInflater inflater = LayoutInflater.from(this);
        View header = inflater.inflate(R.layout.header_ship_details, null);
        // The header is added before bindShipData sets the adapter, which older Android versions
        // require for list headers.
        productList.addHeaderView(header);

        closeButton = (TextView) findViewById(R.id.close);
        talkButton = (TextView) findViewById(R.id.talk);
        shippingNoView = (TextView) findViewById(R.id.shipping_no);
        expressStatusView = (TextView) findViewById(R.id.express_status);
        shippingCompanyView = (TextView) findViewById(R.id.ship_shipping_company);
        createTimeView = (TextView) findViewById(R.id.create_time);
        trackingNumberView = (TextView) findViewById(R.id.tracking_number);
        recipientView = (TextView) findViewById(R.id.recipient_info);
        cityView = (TextView) findViewById(R.id.city);
        streetView = (TextView) findViewById(R.id.street);
        idCardView = (TextView) findViewById(R.id.id_card);
        noteView = (TextView) findViewById(R.id.note);

        statusView = (TextView) findViewById(R.id.status);
        actionLayout = (LinearLayout) findViewById(R.id.action_layout);
        totalAmountView = (TextView) findViewById(R.id.total_amount);
        cancelButton = (TextView) findViewById(R.id.cancel);
        confirmButton = (TextView) findViewById(R.id.confirm);
        bindShipData();
        // Only close gets a listener now. The other buttons wait for bindListeners at the end of
        // the request chain.
        closeButton.setOnClickListener(this);
    }

    private void bindShipData() {
        shippingNoView.setText(getString(R.string.ship_no, shipList.getShippingNo()));
        shippingCompanyView.setText(shipList.getShippingCompanyName());
        trackingNumberView.setText(shipList.getTrackingNumber());
        createTimeView.setText(getString(R.string.my_six_city_order_time, shipList
                .getCreateTime()));

        String note = shipList.getNote();
        // The note text and its note_layout container are hidden together when the note is null or
        // empty.
        noteView.setVisibility(TextUtils.isEmpty(note) ? View.GONE : View.VISIBLE);
        findViewById(R.id.note_layout).setVisibility(
                TextUtils.isEmpty(note) ? View.GONE : View.VISIBLE);
        noteView.setText(note);

        totalAmountView.setText(getString(R.string.ship_total_amount, TextFormatter.formatMoney(shipList.getPayableTotalAmount())));
        adapter = new AdapterProduct(this);
        productList.setAdapter(adapter);
        // updateStatus runs here on the intent data, and runs again from bindRecipientInfo once
        // ship/detail answers.
        updateStatus();
    }

    private void updateStatus() {

        Replenishment model = shipList.getReplenishment();
        // A replenishment record with replenishment status 2 takes priority over the shipping
        // status. The status line shows the reason and amount, only the confirm button stays, and
        // it is relabelled as the replenishment action.
        if (shipList.getReplenishmentStatus() == 2 && model != null) {
            statusView.setText(model.getReason() + "：" + getString(R.string.ship_total_amount, TextFormatter.formatMoney(model.getMoney())));
            actionLayout.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            confirmButton.setText(R.string.ship_action_replenishment);
        } else {
            // Statuses 4, 8 and 16 share the has_receipt text and a confirm-only action bar.
            // Status 1 shows the bar with both buttons, and 2, 200 and 250 hide it. Any other
            // value leaves the status text and the bar as they were.
            switch (shipList.getShippingStatus()) {
                case 1:
                    statusView.setText(R.string.ship_status_waiting_pay);
                    actionLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    statusView.setText(R.string.ship_status_has_pay);
                    actionLayout.setVisibility(View.GONE);
                    break;
                case 4:
                case 8:
                case 16:
                    statusView.setText(R.string.ship_status_has_receipt);
                    actionLayout.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                    confirmButton.setText(R.string.ship_action_confirm);
                    break;
                case 200:
                    statusView.setText(R.string.ship_status_has_confirmed);
                    actionLayout.setVisibility(View.GONE);
                    break;
                case 250:
                    statusView.setText(R.string.ship_status_has_cancel);
                    actionLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * This runs once per ship/detail chain, either from loadExpressInfo when there is nothing to
     * look up or from the express answer.
     */
    private void bindListeners() {
        talkButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        expressStatusView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.talk:
                AppNavigator.startContactService(
                        this,
                        new TalkCreate(shipList.getId(), "catelog/talk/shipping/create"),
                        null,
                        3);
                break;
            case R.id.cancel://取消
                requestCancel();
                break;
            case R.id.confirm:
                Replenishment model = shipList.getReplenishment();
                // This uses the same priority test as updateStatus, so a pending replenishment
                // opens its screen and returns before any pay or confirm logic.
                if (shipList.getReplenishmentStatus() == 2 && model != null) {
                    AppNavigator.startReplenishment(this,
                            shipList.getReplenishment(),
                            new TalkCreate(shipList.getId(), "catelog/talk/shipping/create"),
                            3,
                            shipList.getShippingNo(), 0);
                    return;
                }
                // Status 1 makes the button a payment. Any other status that shows the button,
                // such as 4, 8 or 16, confirms receipt instead.
                if (shipList.getShippingStatus() == 1) {
                    //付款
                    AppNavigator.startDepotPayWithShipList(this, shipList);
                } else {
                    //确认
                    requestConfirm();
                }
                break;
            case R.id.express_status:
                // 3: no tracking info available, contact service instead
                if (3 == expressType) {
                    AppNavigator.startContactService(
                            this,
                            new TalkCreate(shipList.getId(), "catelog/talk/shipping/create"),
                            null,
                            3);
                } else {
                    // ExpressActivity gets the type along with the URL and the model. For type 2
                    // the model has not been loaded and stays null.
                    Intent intent = new Intent(this, ExpressActivity.class);
                    intent.putExtra("TYPE", expressType);
                    intent.putExtra("EXPRESS_URL", expressUrl);
                    intent.putExtra("EXPRESS_MODEL", expressModel);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 获取订单所有信息
     */
    private void requestShipDetail() {
        LoadingDialogHelper.showLoading(this, false);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("UserId", user.getId());
        params.put("ShipId", shipList.getId());
        dataManager.request("ship/detail", params,
                new ShipDetailsShipTypeToken(this).getType());
    }

    /**
     * 取消
     */
    private void requestCancel() {
        LoadingDialogHelper.showLoading(this, false);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("UserId", user.getId());
        params.put("ShipId", shipList.getId());
        dataManager.request("ship/cancel", params,
                new ShipDetailsRawTypeToken(this).getType());
    }

    /**
     * 确收
     */
    private void requestConfirm() {
        LoadingDialogHelper.showLoading(this, false);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("UserId", user.getId());
        params.put("ShipId", shipList.getId());
        dataManager.request("ship/confirm", params,
                new ShipDetailsRawTypeTokenAlt(this).getType());
    }

    @Override
    public void onResult(ResponseBase data, String url) {
        if ("ship/confirm".equals(url)) {
            LoadingDialogHelper.dismissLoading();
            if (data.isSuccess()) {
                // Success ends the screen through the overridden finish, which reports RESULT_OK.
                actionDone = true;
                finish();
            } else {
                AppUtils.showToastText(data.getMessage());
            }
        } else if ("ship/cancel".equals(url)) {
            LoadingDialogHelper.dismissLoading();
            if (data.isSuccess()) {
                actionDone = true;
                finish();
            } else {
                AppUtils.showToastText(data.getMessage());
            }
        } else if ("ship/detail".equals(url)) {
            // On success the loading dialog stays up; loadExpressInfo or the express answer
            // dismisses it later.
            if (data.isSuccess()) {
                ShipList list = (ShipList) data.getData();
                if (list != null) {
                    // The replenishment record from the intent is carried over onto the server
                    // copy, so updateStatus and the confirm button still see it.
                    list.setReplenishment(shipList.getReplenishment());
                    shipList = list;
                }
                // If the response had no data, the intent copy is bound again.
                bindRecipientInfo();
                if (shipList != null) {
                    adapter.setItems(shipList.getGrabAttributes());
                    loadExpressInfo(shipList);
                }
            } else {
                LoadingDialogHelper.dismissLoading();
                AppUtils.showToastText(data.getMessage());
            }
        } else if ("catelog/express/details".equals(url)) {
            bindListeners();
            LoadingDialogHelper.dismissLoading();
            if (data.isSuccess()) {
                expressModel = (ExpressModel) data.getData();
                if (expressModel != null) {
                    List<ExpressData> list = expressModel.getDatas();
                    // The first entry's content is shown as the latest status, and an empty list
                    // fills the format with an empty string. expressType stays 1.
                    expressStatusView.setText(getString(R.string.tab_orderdetail_t3, CollectionUtils.isListEmpty(list) ? "" : list.get(0).getContent()));
                } else {
                    // A missing model or a failed lookup falls back to type 3, so the express line
                    // leads to contact service.
                    expressType = 3;
                    expressStatusView.setText(R.string.tab_orderdetail_t4);
                }
            } else {
                expressType = 3;
                expressStatusView.setText(R.string.tab_orderdetail_t4);
            }
        }
    }

    private void bindRecipientInfo() {
        updateStatus();
        recipientView.setText(shipList.getRecipientName()
                + "，" + shipList.getPhoneNumber());
        cityView.setText(
                shipList.getCitys());
        streetView.setText(shipList.getStreetAddress1());
        String idCard = shipList.getIdCard();
        // Only the first and last four characters are shown; for an 18-character number these are
        // characters 1 to 4 and 15 to 18. The substring calls need at least four characters.
        int length = idCard.length();
        idCardView.setText(getString(R.string.my_six_city_id_card,
                idCard.substring(0, 4), idCard.substring(length - 4, length)));
    }

    private void loadExpressInfo(ShipList shipList) {
        String express_code = shipList.getShippingWayCode();
        String express_no = shipList.getTrackingNumber();
        expressUrl = shipList.getShippingWayUrl();
        // With no courier code or tracking number there is nothing to look up. This branch
        // dismisses the dialog and binds the listeners itself, since no response will arrive to do
        // it. It sets type 2 when a tracking URL exists and type 3 otherwise.
        if (TextUtils.isEmpty(express_code)
                || TextUtils.isEmpty(express_no)) {
            LoadingDialogHelper.dismissLoading();
            bindListeners();
            expressType = 2;
            expressStatusView.setText(R.string.tab_orderdetail_t5);
            if (TextUtils.isEmpty(expressUrl)) {
                expressType = 3;
                expressStatusView.setText(R.string.tab_orderdetail_t4);
            }
        } else {
            // Type 1 is set before the request, and the answer keeps it unless the lookup fails or
            // returns no model.
            expressType = 1;
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ExpressNo", express_no);
            params.put("Code", express_code);
            dataManager.request("catelog/express/details", params,
                    new ShipDetailsExpressTypeToken(this).getType());
        }
    }

    @Override
    public void finish() {
        // RESULT_OK is set only after a confirm or cancel succeeded. Leaving any other way keeps
        // Android's default RESULT_CANCELED.
        if (actionDone) {
            setResult(RESULT_OK);
        }
        super.finish();
    }
}
