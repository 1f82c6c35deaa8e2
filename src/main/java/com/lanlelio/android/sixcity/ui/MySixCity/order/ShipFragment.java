/*
 * Shows the signed-in user's shipments in a pull-to-refresh expandable list, one page of
 * "ship/list" at a time, and sends confirm and cancel requests for single shipments. The
 * DataManager arrives through onDataManagerReady, and onCreateView only binds listeners and starts
 * a load if it has already arrived. Every response comes back to onResult, keyed by request path:
 * list results fill the adapter and move the page counter forward, while successful actions reset
 * the counter to 1 and reload. The page counter is shared by loadShips, onResult, the pull
 * handlers and setPage.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.StackFragment;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.Replenishment;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.ShipList;
import com.lanlelio.android.sixcity.model.TalkCreate;
import com.lanlelio.android.sixcity.model.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppNavigator;
import unnamed.CollectionUtils;
import unnamed.LoadingDialogHelper;
import unnamed.PagingUtils;
import unnamed.PrefsCache;
import unnamed.ShipActionListener;
import unnamed.ShipFragmentClickListener;
import unnamed.ShipFragmentGroupClickListener;
import unnamed.ShipFragmentRawTypeToken;
import unnamed.ShipFragmentRawTypeTokenAlt;
import unnamed.ShipFragmentShipTypeToken;
import unnamed.ShipListAdapter;
import unnamed.ShipListCallback;
import unnamed.AppUtils;

public class ShipFragment extends StackFragment implements
        ShipListCallback, ShipActionListener,
        PullToRefreshBase.OnRefreshListener2 {
    /**
     * Starts in DISABLED mode and is switched to BOTH by the first list result, so the user cannot
     * pull before any data has come back.
     */
    private PullToRefreshExpandableListView listView;
    private RelativeLayout emptyLayout;
    private RelativeLayout errorLayout;
    private ShipListAdapter shipAdapter;

    private DataManager dataManager;
    /**
     * One-based page number sent with the next "ship/list" request. It goes up by one after each
     * successful list result and is reset to 1 by pull-down and by successful actions.
     */
    private int page = 1;
    private User user;

    // Lets listeners outside this class set the page to load next.
    public static int setPage(ShipFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read on every call, even when the content view is reused, so later requests use the
        // current cached user.
        user = PrefsCache.getUser();
        if (contentView == null) {
            pageName = "ShipFragment";

            // Everything from here on runs only once per fragment instance, because the inflated
            // contentView is kept across calls.
            inflateLayout(R.layout.fragment_ship_list, true);

            listView = (PullToRefreshExpandableListView) findViewInContent(R.id.ship_elist_view);
            emptyLayout = (RelativeLayout) findViewInContent(R.id.layout_empty);
            errorLayout = (RelativeLayout) findViewInContent(R.id.layout_error);

            listView.setMode(PullToRefreshBase.Mode.DISABLED);
            ExpandableListView expandListView = listView.getRefreshableView();
            expandListView.setGroupIndicator(null);
            expandListView.setDivider(null);
            expandListView.setSelector(android.R.color.transparent);
            shipAdapter = new ShipListAdapter(getActivity(), this);
            expandListView.setAdapter(shipAdapter);

            hideTitleBar();

            if (dataManager != null) {
                bindListeners();
                // With IS_ERROR set, onShipsLoaded receives refresh = false and shows the
                // PROBLEM_MODEL list from the arguments without a network load. Otherwise a fresh
                // "ship/list" load starts with the loading dialog shown.
                boolean isError = getArguments().getBoolean("IS_ERROR");
                if (isError)
                    onShipsLoaded(!isError, (List<ShipList>) getArguments().getSerializable("PROBLEM_MODEL"));
                else {
                    LoadingDialogHelper.showLoading(getActivity(), false);
                    loadShips();
                }
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void bindListeners() {
        listView.setOnRefreshListener(this);
        listView.getRefreshableView()
                .setOnGroupClickListener(new ShipFragmentGroupClickListener(this));
        errorLayout.setOnClickListener(new ShipFragmentClickListener(this));
    }

    /**
     * Appends a page to the adapter, clearing it first for page 1 so a reload does not duplicate
     * rows, then expands every group so shipments show without a tap. The isAdded check skips the
     * update once the fragment has left its activity.
     */
    private void showShips(List<ShipList> shipLists) {
        if (isAdded()) {
            if (page == 1)
                shipAdapter.clear();
            shipAdapter.addShipLists(shipLists);
            for (int i = 0; i < shipAdapter.getGroupCount(); i++)
                listView.getRefreshableView().expandGroup(i);
        }
    }

    /**
     * The empty and error layouts never appear together: each of these two helpers hides the other
     * layout and shows the list only when its own layout is hidden.
     */
    private void showEmptyView(boolean show) {
        emptyLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        errorLayout.setVisibility(View.GONE);
        listView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void showErrorView(boolean show) {
        emptyLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        listView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        loadShips();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Restores BOTH in case the last page had limited the list to PULL_FROM_START, so pull-up
        // works again after a refresh.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        page = 1;
        loadShips();
    }

    @Override
    public void onDetailClick(ShipList shipList) {
        // 详情
        Intent intent = new Intent(getActivity(), ShipDetailsActivity.class);
        intent.putExtra("SHIP_MODEL", shipList);
        // Started through the host activity, so request code 3005 comes back to the activity's
        // onActivityResult and not to this fragment.
        getActivity().startActivityForResult(intent, 3005);
    }

    @Override
    public void onActionClick(ShipList shipList) {
        Replenishment replenishment = shipList.getReplenishment();
        // The replenishment flow is used only when the status is 2 and a Replenishment object
        // exists. A shipping status of 1 opens depot payment instead, and any other case sends
        // "ship/confirm".
        if (shipList.getReplenishmentStatus() == 2 && replenishment != null)
            // 续补
            AppNavigator.startReplenishment(getActivity(), replenishment,
                    new TalkCreate(shipList.getId(), "catelog/talk/shipping/create"), 3, shipList.getShippingNo(),
                    3003);
        else if (shipList.getShippingStatus() == 1)
            AppNavigator.startDepotPayWithShipList(getActivity(), shipList);
        else {
            // 确定
            LoadingDialogHelper.showLoading(getActivity(), false);
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("UserId", user.getId());
            params.put("ShipId", shipList.getId());
            // The reply is handled in the "ship/confirm" branch of onResult, which reloads from
            // page 1 on success.
            dataManager.request("ship/confirm", params, new ShipFragmentRawTypeToken(this).getType());
        }
    }

    @Override
    public void onCancelClick(ShipList shipList) {
        // 取消
        LoadingDialogHelper.showLoading(getActivity(), false);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("UserId", user.getId());
        params.put("ShipId", shipList.getId());
        dataManager.request("ship/cancel", params, new ShipFragmentRawTypeTokenAlt(this).getType());
    }

    /**
     * Requests the current page for the cached user, passing the page and the value 6 to
     * PagingUtils. The reply arrives in onResult under the "ship/list" path.
     */
    public void loadShips() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("UserId", user.getId());
        params = PagingUtils.addPagination(params, page, 6);
        dataManager.request("ship/list", params,
                new ShipFragmentShipTypeToken(this).getType());
    }

    @Override
    public void onResult(ResponseBase resp, String path) {
        // The dialog is closed only when no other request is still pending, so overlapping
        // requests keep it on screen until the last one answers.
        if (dataManager.isIdle())
            LoadingDialogHelper.dismissLoading();

        if ("ship/list".equals(path)) {
            showEmptyView(false);
            showErrorView(false);
            listView.onRefreshComplete();
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            if (resp.isSuccess()) {
                List<ShipList> shipLists = resp.getList();
                // For page 1 the old rows are dropped, and an empty result shows the empty layout
                // instead of the list.
                if (page == 1) {
                    shipAdapter.clear();
                    if (CollectionUtils.isListEmpty(shipLists)) {
                        showEmptyView(true);
                    }
                }
                // The check counts the groups held before this page is added. Once that count
                // reaches the reported total, only pull-down stays enabled.
                if (shipAdapter.getGroupCount() >= resp.getTotal())
                    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                showShips(shipLists);
                // Example: after page 1 loads, page becomes 2, so the next pull-up asks for the
                // second page.
                page++;
            } else {
                LoadingDialogHelper.dismissLoading();
                showErrorView(true);
            }
        } else if ("ship/cancel".equals(path)) {
            if (resp.isSuccess()) {
                LoadingDialogHelper.showLoading(getActivity(), false);
                page = 1;
                loadShips();
            } else {
                AppUtils.showToastText(resp.getMessage());
            }
        } else if ("ship/confirm".equals(path)) {
            if (resp.isSuccess()) {
                LoadingDialogHelper.showLoading(getActivity(), false);
                page = 1;
                loadShips();
            } else {
                AppUtils.showToastText(resp.getMessage());
            }
        } else if ("ship/create".equals(path)) {
            if (resp.isSuccess()) {
                LoadingDialogHelper.showLoading(getActivity(), false);
                page = 1;
                loadShips();
            } else {
                AppUtils.showToastText(resp.getMessage());
            }
        }
    }

    @Override
    public void onShipsLoaded(boolean refresh, List<ShipList> shipLists) {
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        shipAdapter.clear();
        if (refresh) {
            LoadingDialogHelper.showLoading(getActivity(), false);
            page = 1;
            loadShips();
        } else {
            listView.setMode(PullToRefreshBase.Mode.DISABLED);
            if (!CollectionUtils.isListEmpty(shipLists)) {
                showShips(shipLists);
                showEmptyView(false);
            } else {
                showEmptyView(true);
            }
        }
    }

    @Override
    public void onDataManagerReady(DataManager dataManager) {
        this.dataManager = dataManager;
    }
}
