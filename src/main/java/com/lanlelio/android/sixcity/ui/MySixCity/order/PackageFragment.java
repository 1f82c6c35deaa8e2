/*
 * Lists the user's packages in a pull-to-refresh expandable list with every group opened.
 * Depending on how the package/list request turns out, it switches to an empty or an error layout
 * instead. Tapping a package opens PackageDetailActivity. A package action, or onComplete, asks
 * for the default address and then opens either the add-address screen or the depot submit screen
 * for the last selected package. The DataManager arrives through onDataManagerReady and must be
 * set before the first onCreateView, since the list, its listeners and the first request are set
 * up only when it is present. All responses reach onResult and are split by url.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.StackFragment;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.AddressInfo;
import com.lanlelio.android.sixcity.model.Packages;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.PackageActionCallback;
import unnamed.PackageExpandableAdapter;
import unnamed.PackageFragmentAddressResponseToken;
import unnamed.PackageFragmentPackageResponseToken;
import unnamed.PackageChildClickListener;
import unnamed.PackageGroupClickListener;
import unnamed.PrefsCache;
import unnamed.CollectionUtils;
import unnamed.AppNavigator;
import unnamed.AppUtils;
import unnamed.LoadingDialogHelper;
import unnamed.ProblemCountCallback;

public class PackageFragment extends StackFragment implements ProblemCountCallback,
        PackageActionCallback, OnClickListener,
        OnRefreshListener {
    private DataManager dataManager;
    private PullToRefreshExpandableListView listView;
    private PackageExpandableAdapter adapter;
    private RelativeLayout emptyLayout, errorLayout;

    private Packages selectedPackages;

    private List<Packages> packageList = new ArrayList<Packages>();
    private User user;

    private LinearLayout retryLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The user is read again on every onCreateView, while the views below are built only once.
        user = PrefsCache.getUser();
        // contentView outlives repeated onCreateView calls, so inflation, view lookups and the
        // first list request happen only on the first call.
        if (contentView == null) {
            pageName = PackageFragment.class.getSimpleName();
            inflateLayout(R.layout.fragment_package, true);
            listView = (PullToRefreshExpandableListView) findViewInContent(R.id.listView);
            emptyLayout = (RelativeLayout) findViewInContent(R.id.empty_layout);
            retryLayout = (LinearLayout) findViewInContent(R.id.retry_layout);
            errorLayout = (RelativeLayout) findViewInContent(R.id.error_layout);
            listView.setMode(Mode.PULL_FROM_START);
            // Blanks the pull hint on the start-side loading layout only: the arguments are start
            // true, end false.
            listView.getLoadingLayoutProxy(true, false).setPullLabel("");
            if (dataManager != null) {
                initListView();
                bindListeners();
                LoadingDialogHelper.showLoading(getActivity(), false);
                requestPackageList();
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initListView() {
        hideTitleBar();
        // With the group indicator, divider and selector removed, the adapter's own views set the
        // whole look of each row.
        listView.getRefreshableView().setGroupIndicator(null);
        listView.getRefreshableView().setDivider(null);
        listView.getRefreshableView().setSelector(android.R.color.transparent);
        listView.setOnRefreshListener(this);
        adapter = new PackageExpandableAdapter(getActivity(), this);
        listView.getRefreshableView().setAdapter(adapter);
        // Pull-to-refresh stays off until the first list response turns on PULL_FROM_START in
        // onResult.
        listView.setMode(Mode.DISABLED);
    }

    /**
     * No loading dialog is shown here. Pull-to-refresh shows its own indicator, and the other
     * callers show the dialog before calling.
     */
    private void requestPackageList() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("UserId", user.getId());
        dataManager.request("package/list", params,
                new PackageFragmentPackageResponseToken(this).getType());
    }

    private void requestDefaultAddress() {
        LoadingDialogHelper.showLoading(getActivity(), false);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("UserId", user.getId());
        dataManager.request("user/address/default", params,
                new PackageFragmentAddressResponseToken(this).getType());
    }


    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        requestPackageList();
    }

    private void bindListeners() {
        // Child and group taps go to listener objects built around this fragment, which reach it
        // through onPackageClick and onPackageAction.
        listView.getRefreshableView().setOnChildClickListener(
                new PackageChildClickListener(this));
        listView.getRefreshableView().setOnGroupClickListener(
                new PackageGroupClickListener(this));
        retryLayout.setOnClickListener(this);
        emptyLayout.setOnClickListener(this);
    }

    @Override
    public void onPackageClick(Packages packages) {
        // 打开包裹详情
        Intent intent = new Intent(getActivity(), PackageDetailActivity.class);
        intent.putExtra("PACKAGE_DETIAL", packages);
        startActivity(intent);
    }

    @Override
    public void onPackageAction(Packages packages) {
        // The depot screen later receives selectedPackages, so it is set before the address
        // request whose answer reads it.
        selectedPackages = packages;
        requestDefaultAddress();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.retry_layout:
                LoadingDialogHelper.showLoading(getActivity(), false);
                requestPackageList();
                break;
            case R.id.empty_layout:
                LoadingDialogHelper.showLoading(getActivity(), false);
                requestPackageList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(ResponseBase data, String url) {
        // The dialog is dismissed only once the DataManager has no request pending. A list request
        // and an address request in flight together keep it up until both have answered.
        if (dataManager.isIdle()) {
            LoadingDialogHelper.dismissLoading();
        }
        // Answers arriving while the fragment is not attached are dropped, because getActivity and
        // the views are not usable then.
        if (isAdded()) {
            if ("package/list".equals(url)) {
                // Both calls first reset the screen to show the list, and the outcome then picks
                // the empty or the error layout.
                toggleErrorView(false);
                toggleEmptyView(false);
                listView.setMode(Mode.PULL_FROM_START);
                if (data.isSuccess()) {
                    listView.onRefreshComplete();
                    packageList = data.getList();
                    if (!CollectionUtils.isListEmpty(packageList)) {
                        adapter.setPackages(packageList);
                        // Every group is expanded; with three packages, groups 0, 1 and 2 open.
                        for (int i = 0; i < packageList.size(); i++) {
                            listView.getRefreshableView().expandGroup(i);
                        }
                    } else {
                        toggleEmptyView(true);
                    }
                } else {
                    toggleErrorView(true);
                }
            } else if ("user/address/default".equals(url)) {
                if (data.isSuccess()) {
                    AddressInfo address = (AddressInfo) data.getData();
                    // A missing address and an address with id 0 both lead to the add-address
                    // screen under request code 3004.
                    if (address == null || address.getId() == 0) {
                        // 新建地址
                        AppNavigator.startAddressAdd(getActivity(),
                                true, null, 3004);
                    } else {
                        // 去仓库发货
                        if (packageList != null) {
                            AppNavigator.startSubmitDepot(getActivity(),
                                    selectedPackages, address);
                        }
                    }
                } else {
                    // 提交失败
                    AppUtils.showToastResource(R.string.submit_request_error);
                }
            }
        }
    }

    /**
     * Each toggle sets all three views, so whichever toggle runs last decides what shows. Here the
     * empty layout is hidden in both cases.
     */
    private void toggleErrorView(boolean isError) {
        errorLayout.setVisibility(isError ? View.VISIBLE : View.GONE);
        listView.setVisibility(isError ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
    }

    private void toggleEmptyView(boolean isEmpty) {
        listView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onComplete() {
        requestDefaultAddress();
    }

    @Override
    public void onDataManagerReady(DataManager dataManager) {
        // Must run before the first onCreateView; otherwise the list is inflated but never wired
        // up or loaded.
        this.dataManager = dataManager;
    }
}
