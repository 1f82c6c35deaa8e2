/*
 * Shows the signed-in user's addresses and lets them add, pick or delete one. The list is fetched
 * from "user/address/list" on every resume, so it refreshes after returning from
 * AddressAddActivity. The first default address found is moved to the top and becomes the checked
 * address when the caller passed none. Deletions post to "user/address/del", and on success the
 * adapter's selected row is removed. In select mode, finish always returns checkedAddress under
 * "ADDRESS_MODEL", also when leaving with the back button.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.address;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.AddressInfo;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.User;
import com.lanlelio.android.sixcity.widget.listview.SwipeMenuListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AddressItemClickListener;
import unnamed.AddressListAdapter;
import unnamed.AddressDeleteListener;
import unnamed.AddressManageResponseTypeToken;
import unnamed.AddressResponseTypeToken;
import unnamed.CollectionUtils;
import unnamed.PrefsCache;
import unnamed.AppUtils;
import unnamed.LoadingDialogHelper;
import unnamed.ResponseCallback;
import unnamed.SwipeMenuCreator;
import unnamed.SwipeMenuItemClickListener;

/**
 * 地址管理
 */
public class AddressManageActivity extends BaseActivity implements ResponseCallback, AddressDeleteListener, View.OnClickListener {

    private TextView backButton;
    private TextView emptyView;
    private ImageView addButton;
    private SwipeMenuListView addressList;
    private DataManager dataManager;
    private AddressListAdapter adapter;
    private User user;
    /**
     * Defaults to true when the caller sends no "IS_SELECTED" extra.
     */
    private boolean selectMode;
    /**
     * Address to show as chosen; it is seeded from "CHECK_MODEL", set to the default if null,
     * cleared when deleted, and returned by finish.
     */
    private AddressInfo checkedAddress;
    /**
     * Remembered so the delete reply can compare ids with checkedAddress.
     */
    private AddressInfo deletingAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        this.selectMode = intent.getBooleanExtra("IS_SELECTED", true);
        this.checkedAddress = (AddressInfo) intent.getSerializableExtra("CHECK_MODEL");
        this.dataManager = new DataManager(this, this, getClassName());
        setContentView(R.layout.activity_address_manage);
        bindViews();
        bindClickListeners();
        user = PrefsCache.getUser();
        adapter = new AddressListAdapter(this, selectMode, this);
        addressList.setAdapter(adapter);
        addressList.setDividerHeight(0);
    }

    private void bindViews() {
        this.emptyView = findViewById(R.id.base_empty_view_text);
        this.backButton = findViewById(R.id.address_manage_back_text);
        this.addButton = findViewById(R.id.address_manage_add_img);
        this.addressList = findViewById(R.id.address_manage_lv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here covers the first start as well as returning from the add or edit screen.
        addressList.setEnabled(true);
        loadAddressList();
    }

    /**
     * Moves the first default address to index 0 before handing the list to the adapter.
     */
    private void showAddresses(List<AddressInfo> addresses) {
        for (AddressInfo info : addresses) {
            if (info.isDefault()) {
                if (checkedAddress == null) {
                    checkedAddress = info;
                }

                // The loop breaks right after changing the list, because a for-each that keeps
                // going after remove would throw ConcurrentModificationException.
                addresses.remove(info);
                addresses.add(0, info);
                break;
            }
        }

        adapter.setItems(addresses);
        adapter.setSelectedAddress(checkedAddress);
        // The swipe menu and click listeners are attached again on each load.
        SwipeMenuCreator creator = new SwipeMenuCreator(this);
        addressList.setMenuCreator(creator);
        addressList.setOnMenuItemClickListener(new SwipeMenuItemClickListener(this));
        addressList.setOnItemClickListener(new AddressItemClickListener(this));
    }

    public void onAddressChanged(int usedAddressPos) {
    }

    @Override
    public void onDeleteClick(int position) {
        // As the swipe menu's delete: the row is marked selected, since removeSelected acts on it.
        adapter.setSelectedPosition(position);
        deleteAddressAt(adapter.getItem(position), position);
    }

    private void loadAddressList() {
        LoadingDialogHelper.showLoading(this, false);
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", user.getId());
        dataManager.request("user/address/list", params, new AddressResponseTypeToken(this).getType());
    }

    /**
     * When the default is deleted and other rows exist, the next row's id goes as "SetId". With
     * the default kept first by showAddresses, this is usually the row below it.
     */
    private void deleteAddressAt(AddressInfo info, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", user.getId());
        params.put("AddressId", info.getId());
        deletingAddress = info;
        // Unlike the list request, no loading dialog is shown for a delete.
        if (info.isDefault() && (adapter.getCount() > 1)) {
            params.put("SetId", adapter.getItem(position + 1).getId());
        }

        dataManager.request("user/address/del", params, new AddressManageResponseTypeToken(this).getType());
    }

    private void bindClickListeners() {
        this.backButton.setOnClickListener(this);
        this.addButton.setOnClickListener(this);
        this.emptyView.setOnClickListener(this);
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public static boolean isSelectMode(AddressManageActivity activity) {
        return activity.selectMode;
    }

    public static AddressInfo setCheckedAddress(AddressManageActivity activity, AddressInfo info) {
        activity.checkedAddress = info;
        return info;
    }

    public static AddressListAdapter getAdapter(AddressManageActivity activity) {
        return activity.adapter;
    }

    public static SwipeMenuListView getAddressList(AddressManageActivity activity) {
        return activity.addressList;
    }

    public static void deleteAddressAt(AddressManageActivity activity, AddressInfo info, int position) {
        activity.deleteAddressAt(info, position);
    }

    public static int dpToPx(AddressManageActivity activity, int dp) {
        return activity.dpToPx(dp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.address_manage_back_text:
                finish();
                break;
            case R.id.address_manage_add_img:
                Intent intent = new Intent(this, AddressAddActivity.class);
                // With no addresses yet, the new one is marked as the first address and forced to
                // be default.
                intent.putExtra("ADDRESS_FIRST", adapter.getCount() <= 0);
                startActivity(intent);
                break;
            case R.id.base_empty_view_text:
                // Only the error state enables the empty view, so a tap here retries the load.
                loadAddressList();
                break;
        }
    }

    @Override
    public void finish() {
        if (selectMode) {
            setResult(RESULT_OK, getIntent().putExtra("ADDRESS_MODEL", checkedAddress));
        }

        super.finish();
    }

    @Override
    public void onResult(ResponseBase resp, String requestUrl) {
        if ("user/address/list".equals(requestUrl)) {
            LoadingDialogHelper.dismissLoading();
            // A failed load hides the list and shows a tappable retry state.
            if (!resp.isSuccess()) {
                this.addressList.setVisibility(View.GONE);
                this.showEmptyState(true);
                AppUtils.showToastText(resp.getMessage());
                return;
            }

            List<AddressInfo> returnedAddresses = resp.getList();
            // The adapter is cleared before refilling, so rows never pile up across resumes.
            this.adapter.clear();
            if (!CollectionUtils.isListEmpty(returnedAddresses)) {
                this.addressList.setVisibility(View.VISIBLE);
                showAddresses(returnedAddresses);
            } else {
                this.addressList.setVisibility(View.GONE);
                this.showEmptyState(false);
            }
        } else if ("user/address/del".equals(requestUrl)) {
            if (resp.isSuccess()) {
                this.adapter.removeSelected();
                // Dropping the deleted address from checkedAddress keeps finish from returning a
                // deleted address.
                if (checkedAddress != null && checkedAddress.getId() == deletingAddress.getId()) {
                    checkedAddress = null;
                }
            } else {
                AppUtils.showToastText(resp.getMessage());
            }
        }
    }

    /**
     * isError selects the retry appearance (error icon, clickable); otherwise it shows the plain
     * "no addresses" message, which is not clickable.
     */
    private void showEmptyState(boolean isError) {
        if (isError) {
            this.emptyView.setTextColor(Color.parseColor("#828282"));
            this.emptyView.setText(R.string.page_load_error_continue);
            this.emptyView.setCompoundDrawablesWithIntrinsicBounds(0,
                    R.drawable.icon_error, 0, 0);
            this.emptyView.setEnabled(true);
        } else {
            this.emptyView.setText(R.string.address_manage_empty_msg);
            this.emptyView.setTextColor(Color.parseColor("#333333"));
            this.emptyView.setCompoundDrawablesWithIntrinsicBounds(0,
                    0, 0, 0);
            this.emptyView.setEnabled(false);
        }
    }
}
