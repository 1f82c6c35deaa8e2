/*
 * Home tab that loads the category list through a cache valid for up to an hour. It saves the full
 * de-duplicated site set for the search screen. It lists the sites of the category picked in the
 * side menu. A successful reply replaces categories, redraws the list, refreshes the side tab
 * through HomeTabCallback, and posts HomeRefreshTask to end a pull-to-refresh. onIndexSelected
 * changes selectedIndex, and showSites maps index 0 to all sites and index i to categories[i-1],
 * sorted by DisplayOrderComparator. A row opens ShoppingWebActivity with the site's URL and name;
 * the title-bar button opens SearActivity.
 */
package com.lanlelio.android.sixcity.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.StackFragment;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.MyWebSite;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.WebClass;
import com.lanlelio.android.sixcity.ui.common.ShoppingWebActivity;
import com.lanlelio.android.sixcity.ui.search.SearActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.DisplayOrderComparator;
import unnamed.HomeRefreshListener;
import unnamed.HomeRefreshTask;
import unnamed.HomeResponseType;
import unnamed.HomeTabCallback;
import unnamed.OnTabIndexListener;
import unnamed.PrefsCache;
import unnamed.ResponseCallback;
import unnamed.TabCallback;
import unnamed.WebSiteAdapter;

/**
 * 首页tab：按侧边栏选中的分类列出网站，点击网站进入该网站浏览，标题栏右侧进入搜索
 */
public class FragmentHome extends StackFragment implements ResponseCallback, OnTabIndexListener,
        View.OnClickListener, AdapterView.OnItemClickListener {

    private DataManager dataManager;
    private PullToRefreshListView refreshListView;
    private WebSiteAdapter siteAdapter;
    private TabCallback tabCallback;
    /**
     * Replaced whole on each successful reply; category i here is side-menu index i+1.
     */
    private List<WebClass> categories = new ArrayList<WebClass>();
    /**
     * 侧边栏位置：0为全部网站，i为第i-1个分类
     */
    private int selectedIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views and the first request are set up only once; later calls reuse the same content
        // and keep the current list.
        if (contentView == null) {
            pageName = "FragmentHome";
            inflateLayout(R.layout.fragment_home, true);
            setTitleText(getString(R.string.home_title));
            titleBar.setRightButton(R.drawable.icon_title_search, this);
            refreshListView = (PullToRefreshListView) findViewInContent(R.id.home_list);
            siteAdapter = new WebSiteAdapter(getActivity());
            refreshListView.setAdapter(siteAdapter);
            refreshListView.setOnRefreshListener(new HomeRefreshListener(this));
            refreshListView.setOnItemClickListener(this);
            tabCallback = new HomeTabCallback(this);
            dataManager = new DataManager(getActivity(), this, "FragmentHome");
            // 分类缓存一小时，与侧边栏相同
            loadCategories(3600000);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void loadCategories(long validCacheTime) {
        // The tag equals the path so onResult can pick this reply; validCacheTime is in
        // milliseconds, so 3600000 is one hour.
        dataManager.requestCached("catelog/categories", null, new HomeResponseType(this).getType(), "catelog/categories", validCacheTime);
    }

    /**
     * Static entry for the refresh listener; the int cache time is widened to long.
     */
    public static void refresh(FragmentHome home, int validCacheTime) {
        home.loadCategories(validCacheTime);
    }

    public static PullToRefreshListView getRefreshListView(FragmentHome home) {
        return home.refreshListView;
    }

    @Override
    public void onResult(ResponseBase response, String tag) {
        if ("catelog/categories".equals(tag)) {
            // On failure or a null list the old categories and the list on screen stay as they
            // are.
            if (response.isSuccess() && response.getList() != null) {
                categories.clear();
                categories.addAll(response.getList());
                // 搜索页从缓存读取全部网站
                PrefsCache.saveAllWebSites(collectSites(0));
                // The title and list are redrawn before the side tab is told to refresh.
                showSites();
                tabCallback.refreshTab();
            }
            // 下拉刷新在回调之后结束，缓存结果同步返回时也不会在onRefresh中结束
            refreshListView.post(new HomeRefreshTask(this));
        }
    }

    @Override
    public void onIndexSelected(int index) {
        // May run before onCreateView; siteAdapter is then null and the list is drawn once the
        // categories arrive.
        selectedIndex = index;
        if (siteAdapter != null) showSites();
    }

    private void showSites() {
        // Index equal to the size is valid because categories start at 1; for example, with 3
        // categories, 3 shows the last category and 4 falls back to 0.
        if (selectedIndex > categories.size()) selectedIndex = 0;
        if (selectedIndex == 0) {
            setTitleText(getString(R.string.home_title));
        } else {
            setTitleText(categories.get(selectedIndex - 1).getName());
        }
        List<MyWebSite> sites = collectSites(selectedIndex);
        // Sorts the fresh list that collectSites built, so the cached categories keep their order.
        Collections.sort(sites, new DisplayOrderComparator());
        siteAdapter.setSites(sites);
    }

    private List<MyWebSite> collectSites(int index) {
        List<MyWebSite> sites = new ArrayList<MyWebSite>();
        // Index 0 takes every category; index k takes only the category at i = k-1; a category
        // with no site list is skipped.
        for (int i = 0; i < categories.size(); i++) {
            List<MyWebSite> list = categories.get(i).getWebSites();
            if (list == null || (index != 0 && index != i + 1)) continue;
            // 同一网站可属于多个分类，全部网站中只列一次
            for (MyWebSite site : list)
                if (!containsSite(sites, site)) sites.add(site);
        }
        return sites;
    }

    /**
     * Matches by getId, which gives quadratic cost over the sites; for example, a site with id 5
     * in categories 1 and 3 appears once under index 0.
     */
    private static boolean containsSite(List<MyWebSite> sites, MyWebSite site) {
        for (MyWebSite item : sites)
            if (item.getId() == site.getId()) return true;
        return false;
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(getActivity(), SearActivity.class));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 列表含下拉刷新的头部，位置需减去头部数量
        int index = position - ((ListView) parent).getHeaderViewsCount();
        // Header rows, and positions beyond the adapter, are ignored.
        if (index < 0 || index >= siteAdapter.getCount()) return;
        MyWebSite site = siteAdapter.getSite(index);
        Intent intent = new Intent(getActivity(), ShoppingWebActivity.class);
        intent.putExtra("URL", site.getUrl());
        intent.putExtra("TITLE", site.getName());
        startActivity(intent);
    }
}
