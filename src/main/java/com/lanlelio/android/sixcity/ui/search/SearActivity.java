/*
 * Runs the search screen, swapping one content area between a history panel and a results view
 * from a ShoppingBrowserView. filterSites builds the list of chosen sites from the cached site
 * list and the checked ids. A search with no chosen site opens SearchSiteActicity instead, and the
 * picker's result refilters the list. searchState records which view is showing (1 for history, 2
 * for results) and decides how the back key is handled. Static accessors let code outside the
 * class read and change private fields through an instance.
 */
package com.lanlelio.android.sixcity.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.cachemanager.CacheManager;
import com.lanlelio.android.sixcity.model.MyWebSite;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchEditorActionListener;
import unnamed.SearchFocusListener;
import unnamed.SearchHandler;
import unnamed.SearchHideTask;
import unnamed.SearchHistoryListener;
import unnamed.SearchHistoryPanel;
import unnamed.SearchShowTask;
import unnamed.ShoppingBrowserView;
import unnamed.BrowserListener;
import unnamed.PrefsCache;
import unnamed.CollectionUtils;
import unnamed.DialogUtils;
import unnamed.AppNavigator;
import unnamed.AppUtils;

public class SearActivity extends BaseActivity implements SearchHistoryListener,
        BrowserListener, View.OnClickListener {
    private LinearLayout contentLayout;
    private SearchHistoryPanel siteListView;
    private ImageView modeButton;
    private TextView backButton;
    private EditText searchInput;
    private TextView searchButton;
    private ShoppingBrowserView searchController;
    private ImageView clearButton;
    private LinearLayout tipLayout;

    /**
     * Holds 1 while the history panel is shown and 2 while results are shown; onKeyDown branches
     * on it.
     */
    private int searchState;

    private Handler handler = new SearchHandler(this);
    /**
     * Holds the sites whose ids are in the checked list, in allSites order, and filterSites
     * rebuilds it; a null or empty list makes showSearchResults open the site picker instead.
     */
    private List<MyWebSite> matchedSites;
    private List<MyWebSite> allSites;

    /**
     * Holds the keyword of the pending search, set through setKeyword or onHistoryItemSelected and
     * written back into the input when results show.
     */
    private String keyword;

    public static int getState(SearActivity activity) {
        return activity.searchState;
    }

    public static void setKeyword(SearActivity activity, String keyword) {
        activity.keyword = keyword;
    }

    public static String getKeyword(SearActivity activity) {
        return activity.keyword;
    }

    public static EditText getSearchInput(SearActivity activity) {
        return activity.searchInput;
    }

    public static ShoppingBrowserView getSearchHelper(SearActivity activity) {
        return activity.searchController;
    }

    /**
     * Returns false when no site is chosen; in that case the site picker has been started instead.
     */
    public static boolean startSearch(SearActivity activity, boolean isHistory) {
        return activity.showSearchResults(isHistory);
    }

    /**
     * The search button, hidden while results are shown.
     */
    public static View getPanelView(SearActivity activity) {
        return activity.searchButton;
    }

    public static void onSearchFocused(SearActivity activity) {
        activity.showHistory();
    }

    public static Handler getHandler(SearActivity activity) {
        return activity.handler;
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        // Android requires the window feature to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search);
        // With no cached site list the views start with an empty one; filterSites reads the
        // list again once the site picker has saved it.
        allSites = PrefsCache.getAllWebSites();
        if (allSites == null) {
            allSites = new ArrayList<MyWebSite>();
        }
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge each time the screen comes back to the front.
        searchController.updateCartBadge();
    }

    private void initViews() {
        contentLayout = (LinearLayout) findViewById(R.id.search_content_layout);
        siteListView = new SearchHistoryPanel(this, this);
        searchController = new ShoppingBrowserView(this, getClassName(), this);
        backButton = (TextView) findViewById(R.id.search_btn_back);
        searchInput = (EditText) findViewById(R.id.search_et_keyword);
        searchButton = (TextView) findViewById(R.id.search_btn_search);
        clearButton =(ImageView) findViewById(R.id.search_btn_menu);
        modeButton = (ImageView) findViewById(R.id.search_btn_connect);
        tipLayout = (LinearLayout) findViewById(R.id.search_layout_tip);

        searchInput.setVisibility(View.VISIBLE);

        // Listeners are bound only after every view is found, and showHistory and filterSites then
        // need contentLayout, tipLayout and siteListView already set.
        bindListeners();
        showHistory();
        filterSites();
    }

    private void bindListeners() {
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        modeButton.setOnClickListener(this);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int viewId = v.getId();
        switch (viewId) {
            case R.id.search_btn_back:
                AppUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.search_btn_connect:
                searchController.shareUrl();
                break;
            case R.id.search_btn_menu:
                searchController.contactService();
                break;
            case R.id.search_btn_search:
                // Builds a fresh editor listener and feeds it a search action, so the button and
                // the keyboard's search key run the same code.
                new SearchEditorActionListener(this).onEditorAction(searchInput, EditorInfo.IME_ACTION_SEARCH, null);
                break;
        }
    }

    /**
     * Swaps the content area to the history panel, hides the tip bar and gives the input focus;
     * with searchState 1, a first back press finishes the screen.
     */
    private void showHistory() {
        contentLayout.removeAllViews();
        contentLayout.addView(siteListView.getRootView());

        tipLayout.setVisibility(View.GONE);
        searchState = 1;

        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();
    }

    /**
     * Shows the results view when at least one site is chosen. The keyword is saved and a query
     * started only when isHistory is true; otherwise the view is shown without a new query. With
     * no chosen site it starts the picker under request code 2001 and returns false.
     */
    private boolean showSearchResults(boolean isHistory) {
        boolean result = false;
        if (!CollectionUtils.isListEmpty(matchedSites)) {
            searchInput.setText(keyword);
            contentLayout.removeAllViews();
            contentLayout.addView(searchController.getView());
            DialogUtils.showNoticeDialog(this);

            searchButton.setVisibility(View.GONE);
            tipLayout.setVisibility(View.VISIBLE);


            // Only a search with a non-empty keyword saves the keyword and starts a search.
            if (isHistory
                    && !CollectionUtils.isListEmpty(matchedSites)
                    && !TextUtils.isEmpty(keyword)) {
                // 保存历史记录
                CacheManager.getInstance().saveSearchKeyword(keyword);

                // 查询网站
                searchController.loadSearchResults(matchedSites, keyword);
            }

            // From here on, onKeyDown hands back presses to searchController.
            searchState = 2;
            // Posting to the input defers the task until the UI thread has finished the current
            // message, after the view swap above.
            searchInput.post(new SearchShowTask(this));

            result = true;
        } else {
            // 如果没有选择任何网站，跳到选择页面
            startActivityForResult(new Intent(this, SearchSiteActicity.class), 2001);
            AppUtils.showToastResource(R.string.search_hint_choosesite);
        }
        return result;
    }

    @Override
    public void onCartRequested() {
        // The cart opens only when redirectToLoginIfNeeded returns false; the same check guards
        // onShareUrl.
        if (!redirectToLoginIfNeeded()) {
            AppUtils.startShoppingCart(this);
        }
    }

    @Override
    public void onShareUrl(String url) {
        if (!redirectToLoginIfNeeded()) {
            AppNavigator.startProduct(this, null, url, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // The picker's result is handled whatever its result code, so the list is rebuilt even
            // when the picker was left without confirming.
            case 2001:
                searchInput.post(new SearchHideTask(this));
                filterSites();
                break;
            // Request code 1201 reloads the cart count only on RESULT_OK.
            case 1201:
                if (resultCode == RESULT_OK) {
                    searchController.loadCartCount();
                }
                break;
        }
    }

    /**
     * Keeps each site of allSites whose id is in the checked list, in allSites order. For example,
     * allSites ids 3, 5 and 8 with checked ids 8 and 5 give site 5 then site 8. allSites is
     * replaced only when the cache returns a list; otherwise the empty fallback from onCreate
     * stays.
     */
    public void filterSites() {
        matchedSites = new ArrayList<MyWebSite>();
        if (PrefsCache.getAllWebSites() != null) {
            allSites = PrefsCache.getAllWebSites();
        }
        List<Integer> checkedSiteIds = PrefsCache.getCheckedWebSites();
        for (MyWebSite site : allSites) {
            if (checkedSiteIds.contains(site.getId())) {
                matchedSites.add(site);
            }
        }
        siteListView.showSiteNames(matchedSites);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        // In results state the controller sees back first, and the default back handling runs only
        // when handleBack returns true; otherwise the key is consumed.
        if (searchState == 2 && keyCode == KeyEvent.KEYCODE_BACK) {
            if (searchController.handleBack()) {
                ret = super.onKeyDown(keyCode, event);
            }
        } else if (searchState == 1 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        } else {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }

    @Override
    public void onHistoryItemSelected(String keyword) {
        this.keyword = keyword;
        showSearchResults(true);
    }

}
