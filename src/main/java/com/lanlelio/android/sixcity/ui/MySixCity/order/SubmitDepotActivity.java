/*
 * Builds the submit-and-pay screen for a package taken from the intent, together with a delivery
 * address. At start it loads the company's box fee rules, the details of the selected packages and
 * the ship ways for the current weight. The total is the chosen ship way's price at that weight
 * plus an extra fee that depends on how many packages are merged or on the weight. Merging goes
 * through MergeBoxActivity, whose result feeds updateSelection, and that method reloads ways and
 * packages. The submit button passes the package id snapshot, the ship way, the total, the address
 * and the remark to depot payment.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.AddressInfo;
import com.lanlelio.android.sixcity.model.Box;
import com.lanlelio.android.sixcity.model.Packages;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.Shipwaies;
import com.lanlelio.android.sixcity.model.TalkCreate;
import com.lanlelio.android.sixcity.model.User;
import com.lanlelio.android.sixcity.model.Value;
import com.lanlelio.android.sixcity.ui.widget.CustomExpandableListView;
import com.lanlelio.android.sixcity.ui.widget.NoScrollListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppNavigator;
import unnamed.AppUtils;
import unnamed.CollectionUtils;
import unnamed.LoadingDialogHelper;
import unnamed.ListViewUtils;
import unnamed.PrefsCache;
import unnamed.ResponseCallback;
import unnamed.ShipwaysAdapter;
import unnamed.SubmitDepotBoxTypeToken;
import unnamed.SubmitDepotGroupClickListener;
import unnamed.SubmitDepotPackagesTypeToken;
import unnamed.SubmitDepotShipwaiesTypeToken;
import unnamed.TextFormatter;

public class SubmitDepotActivity extends BaseActivity
        implements ResponseCallback,
        View.OnClickListener, AdapterView.OnItemClickListener {
    private ShipwaysAdapter packageAdapter;
    private DepotItemAdapter depotAdapter;
    private DataManager dataManager;

    /**
     * Price of the selected ship way at the current weight plus extraFee. It is recomputed
     * whenever the ship way, the weight or the selection changes.
     */
    private double totalPrice;
    /**
     * Merge surcharge set by updatePrice from the box rules. It is 0 when only the original
     * package is selected.
     */
    private double extraFee;
    private AddressInfo address;
    private User user;
    private Box box;
    private boolean sensitive = false;
    /**
     * Weight shown with a "g" suffix and sent with the ship-way query. Merging replaces it with
     * the WEIGHT value returned by MergeBoxActivity.
     */
    private int weight;
    private Shipwaies shipway;
    private Packages submitPackage;
    /**
     * The first entry is always the id of the submitted package, and merged package ids follow it.
     */
    private List<Integer> selectedPackageIds;
    private List<Packages> packages;
    /**
     * Array copy of selectedPackageIds made by loadPackages, used both in the package query and as
     * the package list passed to payment.
     */
    private int[] packageIdArray;

    private TextView recipientText;
    private TextView cityText;
    private TextView streetText;
    private TextView idCardText;
    private TextView companyText;
    private TextView shipwayText;
    private TextView sensitiveText;
    private TextView mergeText;
    private TextView weightText;
    private TextView priceText;
    private TextView submitText;
    private TextView extraFeeText;
    private EditText remarkEdit;
    private CheckBox mergeCheckBox;
    private NoScrollListView packageList;
    private CustomExpandableListView depotList;
    private RelativeLayout mergeLayout;
    private RelativeLayout addressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = new DataManager(this, this, getClassName());

        user = PrefsCache.getUser();
        address = (AddressInfo) getIntent().getSerializableExtra("ADDRESS_MODEL");
        submitPackage = (Packages) getIntent().getSerializableExtra("SUBMIT_PACKAGE");

        // Without SUBMIT_PACKAGE no layout is set and nothing loads, because every later step
        // reads submitPackage.
        if (submitPackage != null) {
            weight = submitPackage.getWeight();

            setContentView(R.layout.activity_depot_submit);
            setTitleRes(R.string.depot_title_depot_pay);

            // The three requests run at the same time and may answer in any order.
            initViews();
            // Each of these responses is handled by path in onResult.
            loadShipService();
            loadPackages();
            loadShipways();
        }
    }

    private void initViews() {
        depotList = (CustomExpandableListView) findViewById(R.id.listview_depot_package);
        recipientText = (TextView) findViewById(R.id.text_depot_submit_name);
        cityText = (TextView) findViewById(R.id.text_depot_submit_city);
        streetText = (TextView) findViewById(R.id.text_depot_submit_street);
        idCardText = (TextView) findViewById(R.id.text_depot_submit_idcard);
        addressLayout = (RelativeLayout) findViewById(R.id.layout_depot_submit_address);
        remarkEdit = (EditText) findViewById(R.id.edit_depot_submit_summary);
        packageList = (NoScrollListView) findViewById(R.id.listview_submit_package);
        mergeCheckBox = (CheckBox) findViewById(R.id.checkbox_merge_package);
        extraFeeText = (TextView) findViewById(R.id.text_submit_depot_extra_fee);
        sensitiveText = (TextView) findViewById(R.id.text_depot_submit_sensitive);
        weightText = (TextView) findViewById(R.id.text_submit_depot_weight);
        priceText = (TextView) findViewById(R.id.text_depot_submit_price);
        submitText = (TextView) findViewById(R.id.text_depot_submit);
        submitText.setText(R.string.depot_action_submit_and_pay);
        mergeText = (TextView) findViewById(R.id.text_depot_submit_merge_number);
        companyText = (TextView) findViewById(R.id.package_company);
        shipwayText = (TextView) findViewById(R.id.text_depot_submit_shipway);
        mergeLayout = (RelativeLayout) findViewById(R.id.layout_depot_submit_merge);

        selectedPackageIds = new ArrayList<Integer>();
        selectedPackageIds.add(submitPackage.getId());

        packageAdapter = new ShipwaysAdapter(this, submitPackage.getWeight());
        packageList.setAdapter(packageAdapter);

        depotAdapter = new DepotItemAdapter(this);

        packageList.setDivider(null);
        depotList.setGroupIndicator(null);
        depotList.setDivider(null);
        depotList.setSelector(android.R.color.transparent);
        depotList.setAdapter(depotAdapter);

        companyText.setText(getString(R.string.depot_text_package_company,
                submitPackage.getShippingCompanyName()));

        weightText.setText(TextFormatter.trimTrailingZeros(String.valueOf(weight)) + "g");

        showAddress();

        findViewById(R.id.iv_titlebar_back)
                .setOnClickListener(this);
        findViewById(R.id.text_depot_contact).setOnClickListener(this);

        // The submit button starts dimmed until bindListeners runs after the ship ways arrive.
        if (weight <= 0) {
            submitText.setClickable(false);
            submitText.setAlpha(0.3f);
        }
    }

    /**
     * Runs again after every non-empty ship-way response, so most click listeners only become
     * active once at least one ship way exists.
     */
    private void bindListeners() {
        addressLayout.setOnClickListener(this);
        submitText.setOnClickListener(this);
        mergeText.setOnClickListener(this);
        sensitiveText.setOnClickListener(this);
        mergeLayout.setOnClickListener(this);
        depotList.setOnGroupClickListener(new SubmitDepotGroupClickListener(this));
        packageList.setOnItemClickListener(this);
        // This must come after setOnClickListener, which makes the view clickable again. A weight
        // of zero or less keeps the submit button dimmed and unclickable.
        submitText.setClickable(weight > 0);
        submitText.setAlpha(weight > 0 ? 1f : 0.3f);
    }

    /**
     * The package list's height is set from its children first, so the list shows all its rows,
     * and then every depot group is expanded.
     */
    private void expandAllGroups() {
        ListViewUtils.setListViewHeightBasedOnChildren(packageList);
        for (int i = 0; i < depotAdapter.getGroupCount(); i++)
            depotList.expandGroup(i);
    }

    private void showAddress() {
        recipientText.setText(address.getRecipientName() + "，" + address.getPhoneNumber());
        String idCard = address.getIdCard();
        if (!TextUtils.isEmpty(idCard)) {
            int length = idCard.length();
            // Only the first four and last four characters are shown. For example, an 18-character
            // number shows characters 0–3 and 14–17.
            idCardText.setText(getString(R.string.text_depot_close_idcard,
                    idCard.substring(0, 4), idCard.substring(length - 4, length)));
        }
        cityText.setText(address.getCitys());
        streetText.setText(address.getStreetAddress1());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.text_depot_submit:
                // Nothing happens until a ship way has been chosen and an address is present.
                if (shipway != null && address != null) {
                    AppNavigator.startDepotPay(this, packageIdArray,
                            shipway.getShippingCompanyId(), shipway.getId(),
                            totalPrice, address.getId(),
                            remarkEdit.getText().toString());
                }
                break;
            case R.id.layout_depot_submit_address:
                AppNavigator.startAddressManage(this, 1001, address, true);
                break;
            case R.id.layout_depot_submit_merge:
                // Each tap flips the checkbox and resets the merge label. Unticking it drops back
                // to just the submitted package through updateSelection(null, false).
                mergeCheckBox.setChecked(!mergeCheckBox.isChecked());
                mergeText.setText(R.string.text_depot_merge_null);
                if (mergeCheckBox.isChecked()) {
                    mergeText.setVisibility(View.VISIBLE);
                } else {
                    mergeText.setVisibility(View.GONE);
                    updateSelection(null, false);
                }
                break;
            case R.id.text_depot_submit_merge_number:
                // The merge picker opens only while merging is ticked, with the current ids and
                // box rules. Its result returns through request code 1002.
                if (mergeCheckBox.isChecked()) {
                    Intent mergeIntent = new Intent(this, MergeBoxActivity.class);
                    mergeIntent.putExtra("PACKAGE_IDS", (Serializable) selectedPackageIds);
                    mergeIntent.putExtra("BOX_MODEL", box);
                    mergeIntent.putExtra("PACKAGE", submitPackage);
                    mergeIntent.putExtra("SHIPCOMPANY_ID", submitPackage.getShippingCompanyId());
                    startActivityForResult(mergeIntent, 1002);
                }
                break;
            case R.id.text_depot_contact:
                AppNavigator.startContactService(this,
                        new TalkCreate(submitPackage.getId(), "catelog/talk/package/create"),
                        null, 2);
                break;
            case R.id.iv_titlebar_back:
                finish();
                break;
        }
    }

    /**
     * Rebuilds the selection around the submitted package. With increase set, the returned ids are
     * appended and ways and packages are reloaded. Otherwise weight and the sensitive flag go back
     * to the single package's values, and a reload happens only if more than one id was selected
     * before. The price is recomputed at once with the ship way already held, and the reloaded
     * ship ways later replace it.
     */
    private void updateSelection(List<Integer> selectedIds, boolean increase) {
        // The size is taken before clear(), since clearing makes it 1 and the reload check needs
        // the earlier count.
        int size = selectedPackageIds.size();
        selectedPackageIds.clear();
        selectedPackageIds.add(submitPackage.getId());
        if (increase) {
            if (!CollectionUtils.isListEmpty(selectedIds))
                selectedPackageIds.addAll(selectedIds);
            loadShipways();
            loadPackages();
        } else {
            weight = submitPackage.getWeight();
            sensitive = false;
            if (size > 1) {
                loadShipways();
                loadPackages();
            }
        }
        updatePrice();
        // Relies on shipway having been set by an earlier ship-way response.
        totalPrice = shipway.getPrice(weight) + extraFee;
        packageAdapter.setPriceIndex(weight);
        weightText.setText(TextFormatter.trimTrailingZeros(String.valueOf(weight)) + "g");
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    if (data != null) {
                        address = (AddressInfo) data.getSerializableExtra("ADDRESS_MODEL");
                        showAddress();
                    }
                    break;
                case 1002:
                    if (data != null) {
                        List<Integer> selectedIds = (List<Integer>) data.getSerializableExtra("PACKAGE_IDS");
                        // The sensitive flag keeps its old value if the result omits it, while a
                        // missing weight becomes 0.
                        sensitive = data.getBooleanExtra("IS_SENSITIVE", sensitive);
                        weight = data.getIntExtra("WEIGHT", 0);
                        updateSelection(selectedIds, true);

                        mergeText.setText(CollectionUtils.isListEmpty(selectedIds) ?
                                getString(R.string.text_depot_merge_null) :
                                getString(R.string.text_depot_merge_number, selectedIds.size()));
                    }
                    break;
            }
        }
    }

    /**
     * The ways offered depend on the company, the sensitive flag and the current weight, so this
     * is reloaded whenever a merge changes them.
     */
    private void loadShipways() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ShippingCompanyId", submitPackage.getShippingCompanyId());
        params.put("IsSensitive", sensitive);
        params.put("Weight", weight);
        dataManager.request("catelog/shipwaies", params,
                new SubmitDepotShipwaiesTypeToken(this).getType());
    }

    /**
     * Fetches the company's box rules, which updatePrice uses for the merge surcharge.
     */
    private void loadShipService() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Id", submitPackage.getShippingCompanyId());
        dataManager.request("catelog/shipcompany/service", params,
                new SubmitDepotBoxTypeToken(this).getType());
    }

    private void loadPackages() {
        LoadingDialogHelper.showLoading(this, false);

        // The snapshot is taken here, so payment uses the ids from the last package query.
        packageIdArray = CollectionUtils.toIntArray(selectedPackageIds);

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("UserId", user.getId());
        params.put("PackageIds", packageIdArray);
        dataManager.request("package/list/ids", params,
                new SubmitDepotPackagesTypeToken(this).getType());
    }

    @Override
    public void onResult(ResponseBase resp, String path) {
        // Up to three requests can be pending at once, so the dialog stays until all of them have
        // answered.
        if (dataManager.isIdle())
            LoadingDialogHelper.dismissLoading();

        if ("catelog/shipwaies".equals(path)) {
            if (resp.isSuccess()) {
                List<Shipwaies> shipwaysList = resp.getList();
                if (!CollectionUtils.isListEmpty(shipwaysList)) {
                    packageAdapter.setItems(shipwaysList);
                    // The first returned ship way becomes the default selection, and its row the
                    // ticked one.
                    packageAdapter.setSelectedIndex(0);
                    shipway = shipwaysList.get(0);
                    totalPrice = shipway.getPrice(weight) + extraFee;
                    shipwayText.setText(shipway.getShortDescription());
                    priceText.setText(getString(R.string.text_pay_price, TextFormatter.formatMoney(totalPrice)));
                    bindListeners();
                }
            } else {
                AppUtils.showToastText(resp.getMessage());
            }
        } else if ("catelog/shipcompany/service".equals(path)) {
            if (resp.isSuccess()) {
                // The rules arrive wrapped in a Box whose getBox() holds the actual rules.
                box = ((Box) resp.getData()).getBox();
                updatePrice();
            } else {
                AppUtils.showToastText(resp.getMessage());
            }
        } else if ("package/list/ids".equals(path)) {
            if (resp.isSuccess()) {
                packages = resp.getList();
                if (!CollectionUtils.isListEmpty(packages)) {
                    depotAdapter.setPackages(packages);
                    expandAllGroups();
                }
            } else {
                AppUtils.showToastText(resp.getMessage());
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        packageAdapter.setSelectedIndex(position);
        shipway = (Shipwaies) parent.getItemAtPosition(position);
        // Picking a way replaces the default, and the total becomes its price at the current
        // weight plus the current extraFee.
        totalPrice = shipway.getPrice(weight) + extraFee;
        priceText.setText(getString(R.string.text_pay_price,
                TextFormatter.formatMoney(totalPrice)));
        shipwayText.setText(shipway.getShortDescription());
    }

    /**
     * If the box rules have not arrived, extraFee and its label stay unchanged. In number mode,
     * the fee is the price of the entry whose number equals the selected count. For example, with
     * 3 packages and entries for 2 and 3, the price of the entry for 3 is used, and if no entry
     * matches, the previous fee stays. In weight mode, CollectionUtils.findPriceAtLeast picks the
     * fee from the current weight. This method does not recompute totalPrice; updateSelection does
     * that right after calling it.
     */
    private void updatePrice() {
        if (box != null) {
            int selectedCount = selectedPackageIds.size();
            if (selectedCount == 1) {
                extraFee = 0;
            } else if (box.isNumber()) {
                for (Value value : box.getValues()) {
                    if (selectedCount == value.getNumber()) {
                        extraFee = value.getPrice();
                        break;
                    }
                }
            } else if (box.isWeight()) {
                extraFee = CollectionUtils.findPriceAtLeast(box.getValues(), weight);
            }
            extraFeeText.setText(getString(R.string.text_pay_price,
                    TextFormatter.formatMoney(extraFee)));
        }

    }
}
