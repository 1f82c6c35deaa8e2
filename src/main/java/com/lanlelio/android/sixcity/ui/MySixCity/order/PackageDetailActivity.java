/*
 * Shows one package passed in through the intent and lets the user close the screen, contact
 * customer service about it, or move on to shipping it from the depot. onCreate reads the package,
 * fills the text fields from it and asks the server for its detail, whose answer fills the product
 * list. The address button asks for the user's default address. With none it opens the add-address
 * screen under request code 3004, whose OK result repeats the request; with one it opens the depot
 * submit screen. Both requests share one DataManager that calls back into onResult, which tells
 * them apart by the url string.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.AddressInfo;
import com.lanlelio.android.sixcity.model.Packages;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.TalkCreate;
import com.lanlelio.android.sixcity.model.User;

import java.util.HashMap;
import java.util.Map;

import unnamed.PackageDetailAddressResponseToken;
import unnamed.PackageDetailPackageResponseToken;
import unnamed.PrefsCache;
import unnamed.AppNavigator;
import unnamed.AppUtils;
import unnamed.LoadingDialogHelper;
import unnamed.ResponseCallback;

public class PackageDetailActivity extends BaseActivity implements ResponseCallback, View.OnClickListener {

    private DataManager dataManager;
    private TextView packageNoView;
    private TextView expressCompanyView;
    private TextView shippingCompanyView;
    private TextView weightView;
    private TextView storageTimeView;

    private AdapterProduct adapter;
    private Packages packageInfo;
    private User user;

    private Button addressButton;

    private ListView productList;
    private TextView closeButton;
    private TextView talkButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key is the same one PackageFragment.onPackageClick writes. Without this extra no
        // layout is set, no views exist and no request is sent.
        packageInfo = (Packages) getIntent().getSerializableExtra("PACKAGE_DETIAL");
        if (packageInfo != null) {
            user = PrefsCache.getUser();
            // The DataManager reports back to this activity's onResult, so it must exist before
            // requestPackageDetail runs in the same call.
            dataManager = new DataManager(this, this, getClassName());
            setContentView(R.layout.activity_package_detail);
            initViews();
            bindListeners();
            requestPackageDetail();
        }
    }

    private void initViews() {
        setTitleRes(R.string.activity_package);

        closeButton = (TextView) findViewById(R.id.close);
        talkButton = (TextView) findViewById(R.id.talk);
        packageNoView = (TextView) findViewById(R.id.package_no);
        expressCompanyView = (TextView) findViewById(R.id.express_company);
        shippingCompanyView = (TextView) findViewById(R.id.shipping_company);
        weightView = (TextView) findViewById(R.id.weight);
        storageTimeView = (TextView) findViewById(R.id.storage_time);
        productList = (ListView) findViewById(R.id.product_list);
        addressButton = (Button) findViewById(R.id.address);
        adapter = new AdapterProduct(this);
        productList.setAdapter(adapter);
        bindPackageData();
    }

    private void bindPackageData() {
        if (packageInfo != null) {
            expressCompanyView.setText(packageInfo.getExpressCompanyName());
            // The weight is shown as the raw number with a g suffix; for example, 250 becomes
            // 250g.
            weightView.setText(packageInfo.getWeight() + "g");
            storageTimeView.setText(getString(R.string.package_storage_time, packageInfo.getStorageTime()));
            packageNoView.setText(getString(R.string.package_no, packageInfo.getPackageNo()));
            shippingCompanyView.setText(packageInfo.getShippingCompanyName());
        }
    }

    private void bindListeners() {
        closeButton.setOnClickListener(this);
        talkButton.setOnClickListener(this);
        addressButton.setOnClickListener(this);

        // setOnClickListener makes a view clickable again, so the disabling has to come after the
        // listener is bound. A package of weight 0 leaves the address button at 30% opacity and
        // unresponsive.
        if (packageInfo.getWeight() == 0) {
            addressButton.setAlpha(0.3f);
            addressButton.setClickable(false);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                //关闭
                finish();
                break;
            case R.id.talk:
                //联系客服
                AppNavigator.startContactService(
                        this,
                        new TalkCreate(packageInfo.getId(), "catelog/talk/package/create"),
                        null, 2);
                break;
            case R.id.address:
                requestDefaultAddress();
                break;
        }
    }

    private void requestDefaultAddress() {
        // onResult dismisses this dialog when the address answer arrives, whether or not it
        // succeeded.
        LoadingDialogHelper.showLoading(this, false);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("UserId", user.getId());
        dataManager.request("user/address/default", params,
                new PackageDetailAddressResponseToken(this).getType());
    }

    private void requestPackageDetail() {
        LoadingDialogHelper.showLoading(this, false);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("UserId", user.getId());
        params.put("PackageId", packageInfo.getId());
        dataManager.request("package/detail", params,
                new PackageDetailPackageResponseToken(this).getType());
    }

    @Override
    public void onResult(ResponseBase data, String url) {
        if ("package/detail".equals(url)) {
            LoadingDialogHelper.dismissLoading();
            if (data.isSuccess()) {
                // A response without data keeps the package passed in the intent.
                Packages detail = (Packages) data.getData();
                if (detail != null) {
                    packageInfo = detail;
                    // Only the product list takes the server copy. The text views keep what
                    // bindPackageData set from the intent's package.
                    adapter.setItems(packageInfo.getGrabAttrs());
                }
            } else {
                AppUtils.showToastText(data.getMessage());
            }
        } else if ("user/address/default".equals(url)) {
            LoadingDialogHelper.dismissLoading();
            if (data.isSuccess()) {
                AddressInfo address = (AddressInfo) data.getData();
                // A missing address and an address with id 0 both count as having no default
                // address.
                if (address == null || address.getId() == 0) {
                    //新建地址
                    AppNavigator.startAddressAdd(this, true, null, 3004);
                } else {
                    //去仓库发货
                    if (packageInfo != null) {
                        // The package sent on is the server copy if package/detail returned one,
                        // and otherwise the one from the intent.
                        AppNavigator.startSubmitDepot(this, packageInfo,
                                address);
                    }
                }
            } else {
                //提交失败
                AppUtils.showToastResource(R.string.submit_request_error);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3004 is the code passed to startAddressAdd. Asking again lets a newly added address
        // carry on to the depot screen. The add-address screen returns no intent, so none is read.
        if (resultCode == RESULT_OK && requestCode == 3004) {
            requestDefaultAddress();
        }
    }
}
