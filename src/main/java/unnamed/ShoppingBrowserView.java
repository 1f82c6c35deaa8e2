/*
 * Builds a tabbed shopping browser. loadSearchResults fills a ViewPager with one
 * JavaScript-enabled WebView per site, each loading that site's search URL for the keyword, and a
 * TabPageIndicator shows the site names. The helper clients write back through the package-private
 * fields: page starts and tab switches call checkUrl, finished loads call updateNavButtons, and
 * progress drives progressBar. Each reply from DataManager arrives in onResult and is routed by
 * its tag: host list, cart count or buy check. currentWebView stays null until a search with
 * results, so code that uses it without a null check needs such a search first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.MyWebSite;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.User;
import com.lanlelio.android.sixcity.ui.common.ShoppingWebPagerAdapter;
import com.lanlelio.android.sixcity.widget.easechat.TrackMessageEntity;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingBrowserView implements ResponseCallback, View.OnClickListener, DialogActionListener {
    private View rootView;
    private Activity activity;
    private BrowserListener listener;
    private TabPageIndicator tabIndicator;
    private ViewPager viewPager;
    private String keyword;
    /**
     * Tabs in pager order; PageChangeListener indexes this list by page position.
     */
    ArrayList<WebView> webViews = new ArrayList<WebView>();
    /**
     * The tab being shown. Buy checks, navigation buttons, sharing and the dialog actions all act
     * on it.
     */
    WebView currentWebView;
    private DataManager dataManager;
    private String urls[];
    private Button cartButton;
    private Button checkButton;
    private Button backButton;
    private Button forwardButton;
    /**
     * Patterns from api/MapData. They are matched against the page URL when the buy check's reply
     * is not a success.
     */
    private List<String> hostList;
    private ShoppingWebPagerAdapter pagerAdapter;
    private TextView cartCountView;
    /**
     * One bar for all tabs, set by ProgressChromeClient.
     */
    ProgressBar progressBar;

    public ShoppingBrowserView(Activity activity, String keyword, BrowserListener listener) {
        this.activity = activity;
        this.listener = listener;
        rootView = LayoutInflater.from(activity).inflate(R.layout.shopping_browser_view, null);
        // This view is the DataManager's callback, so every reply comes back through onResult.
        dataManager = new DataManager(this.activity, this, keyword);

        // findViews must run first, because initListeners and setBuyEnabled use the buttons it
        // looks up.
        findViews();
        initListeners();

        // The tag equals the path, and onResult matches that tag to store hostList.
        dataManager.requestWithTag("api/MapData", new MapDataTypeToken(this).getType(), "api/MapData");
        loadCartCount();
    }

    public View getView() {
        return rootView;
    }

    protected void updateNavButtons() {
        // Each button follows the history of the shown tab only.
        if (currentWebView.canGoBack()) {
            backButton.setEnabled(true);
        } else {
            backButton.setEnabled(false);
        }

        if (currentWebView.canGoForward()) {
            forwardButton.setEnabled(true);
        } else {
            forwardButton.setEnabled(false);
        }

    }

    private void initListeners() {
        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        cartButton.setOnClickListener(this);
        checkButton.setOnClickListener(this);
        rootView.findViewById(R.id.bottom_bar_ask).setOnClickListener(this);
        // Buy starts disabled until a check answers.
        setBuyEnabled(false);
    }

    private void findViews() {
        progressBar =(ProgressBar) rootView.findViewById(R.id.browser_progress_bar);
        backButton = (Button) rootView.findViewById(R.id.shopping_web_back);
        forwardButton = (Button) rootView.findViewById(R.id.shopping_web_forward);
        cartCountView = (TextView) rootView.findViewById(R.id.shopping_web_cart_count);
        checkButton = (Button) rootView.findViewById(R.id.shopping_web_check);
        cartButton = (Button) rootView.findViewById(R.id.shopping_web_cart);

        initTabs();
    }

    private void initTabs() {
        tabIndicator = (TabPageIndicator) rootView.findViewById(R.id.browser_indicator);
        viewPager = (ViewPager) rootView.findViewById(R.id.browser_viewpager);
        tabIndicator.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        // Page changes reach PageChangeListener through the indicator.
        tabIndicator.setOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Returns false when it stepped back in the tab's history, so the back press is used up.
     * Returns true when there is no tab or no history and the caller should handle the press.
     */
    public boolean handleBack() {
        if (currentWebView != null && currentWebView.canGoBack()) {
            currentWebView.goBack();
            return false;
        }
        return true;
    }

    public void loadSearchResults(List<MyWebSite> myWebSites, String keyword) {
        hideKeyboard();
        // The badge is redrawn from the stored count on every search.
        updateCartBadge();
        // The old views are kept so they can be destroyed once the pager has the new adapter.
        ArrayList<WebView> previousWebViews = webViews;
        webViews = new ArrayList<WebView>();
        this.keyword = keyword;
        // An empty site list or keyword stops here, before any tab is built.
        if (CollectionUtils.isListEmpty(myWebSites) || TextUtils.isEmpty(this.keyword)) {
            return;
        }

        String titles[] = new String[myWebSites.size()];
        urls = new String[myWebSites.size()];

        for (int i = 0; i < myWebSites.size(); i++) {
            WebView webView = new WebView(activity);
            // The "%@" placeholder in the site's search URL takes the encoded keyword. A URL
            // ending "?q=%@" becomes "?q=" followed by AppUtils.urlEncode(keyword).
            String url = myWebSites.get(i).getSearchUrl().replace("%@", AppUtils.urlEncode(this.keyword));
            urls[i] = url;
            titles[i] = myWebSites.get(i).getName();
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new ProgressChromeClient(this));
            webView.setWebViewClient(new BrowserWebViewClient(this));
            webView.loadUrl(url);
            webViews.add(webView);
        }
        // Views, titles and urls share one index, which the adapter relies on for each tab's
        // title.
        pagerAdapter = new ShoppingWebPagerAdapter(webViews, titles, urls);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);
        // Old views are destroyed only after the pager has moved to the new adapter.
        for (WebView previous : previousWebViews) {
            previous.destroy();
        }
        tabIndicator.setViewPager(viewPager);
        tabIndicator.notifyDataSetChanged();

        tabIndicator.setCurrentItem(0);
        // Index 0 exists because the empty case returned above.
        currentWebView = webViews.get(0);
    }

    /**
     * Buy stays disabled until the check answers. The tag holds the URL, so onResult takes only
     * the reply for the current tab's URL.
     */
    void checkUrl(String url) {
        setBuyEnabled(false);
        Logger.debug("验证Url===", url);
        // The encoded URL is part of both the request path and the tag, and onResult compares the
        // tag against the current tab's URL.
        String path = "api/Crawl/?isCheck=true&url=" + AppUtils.urlEncode(url);
        dataManager.requestWithTag(path, new CrawlCheckTypeToken(this).getType(), path);
    }

    private void setBuyEnabled(boolean enabled) {
        checkButton.setEnabled(enabled);
        // A disabled button is dimmed to 30% opacity.
        checkButton.setAlpha(enabled ? 1.0f : 0.3f);
    }

    public void loadCartCount() {
        // With no cached user, no request is made and the badge keeps its last count.
        User user = PrefsCache.getUser();
        if (user != null) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("UserId", user.getId());
            dataManager.request("cart/count", params, new CartCountTypeToken(this).getType());
        }
    }

    public void updateCartBadge() {
        // padding is 2 dp in pixels; at 2 px per dp, that is 4 px.
        int padding = AppUtils.dp2px(activity, 2);
        cartCountView.setText(String.valueOf(AppConfig.retryCount));
        cartCountView.setVisibility(View.VISIBLE);
        // 0 or less hides the badge. 1–9 uses 3.5× horizontal padding, so 14 px at 4 px padding,
        // for a rounder badge. 10–99 uses 2×, so 8 px. Above 99 it shows the cart_count_max text.
        if (AppConfig.retryCount <= 0) {
            cartCountView.setVisibility(View.GONE);
        } else if (AppConfig.retryCount < 10) {
            cartCountView.setPadding((int) (3.5 * padding), padding, (int) (3.5 * padding), padding);
        } else if (AppConfig.retryCount >= 10 && AppConfig.retryCount <= 99) {
            cartCountView.setPadding(2 * padding, padding, 2 * padding, padding);
        } else if (AppConfig.retryCount > 99) {
            cartCountView.setText(R.string.cart_count_max);
            cartCountView.setPadding(2 * padding, padding, 2 * padding, padding);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopping_web_back: // 返回
                if (currentWebView != null && currentWebView.canGoBack()) {
                    currentWebView.goBack();
                }
                break;
            case R.id.shopping_web_forward:// 向前
                if (currentWebView != null && currentWebView.canGoForward()) {
                    currentWebView.goForward();
                }
                break;
            case R.id.shopping_web_cart:// 购物车
                if (listener != null) {
                    listener.onCartRequested();
                }
                break;
            case R.id.shopping_web_check:// 下单
                if (listener != null) {
                    // The buy button hands the shown tab's URL to the host.
                    listener.onShareUrl(currentWebView.getUrl());
                }
                break;
            case R.id.bottom_bar_ask:
                contactService();
                break;
        }
    }

    public void contactService() {
        // Before a search there is no page to ask about.
        if (currentWebView == null) {
            return;
        }
        // Opens the login flow with a track message that carries the offline-service text and the
        // current URL in two fields.
        AppNavigator.startLoginWithProduct(activity, new TrackMessageEntity(activity.getString(R.string.holder_msg_service_offline), "", currentWebView.getUrl(), currentWebView.getUrl(), null));
    }

    /**
     * Called before a typed keyword is searched: the keyboard is put away.
     */
    public void prepare() {
        hideKeyboard();
    }

    // 隐藏键盘
    private void hideKeyboard() {
        // peekDecorView returns null before the window's decor exists, and then there is no
        // keyboard to hide.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void shareUrl() {
        if (currentWebView == null) {
            return;
        }
        // The action dialog answers through onPositive and onNegative below.
        DialogUtils.showActionDialog(activity, currentWebView.getUrl(), this);
    }

    @Override
    public void onResult(ResponseBase response, String tag) {
        if ("cart/count".equals(tag)) {// 获取购物车数量
            if (response.isSuccess()) {
                // The count is stored before the badge is redrawn, because updateCartBadge reads
                // the stored value.
                AppConfig.retryCount = (Integer) response.getData();
                updateCartBadge();
            }
        } else if (tag.startsWith("api/Crawl/?isCheck=true&url=")
                && tag.equals("api/Crawl/?isCheck=true&url=" + AppUtils.urlEncode(currentWebView.getUrl()))) {// 下单URL验证
            // A reply for another page than the current tab's falls through and is dropped.
            // On success the Boolean body decides. Otherwise the URL is matched against hostList,
            // and with no hostList the button stays disabled, as checkUrl left it.
            if (response.isGetSuccess()) {
                setBuyEnabled((Boolean) response.getBody());
            } else {
                if (!CollectionUtils.isListEmpty(hostList)) {
                    // The first pattern found in the URL enables buy. If none matches, buy is
                    // disabled.
                    boolean match = false;
                    for (String url : hostList) {
                        match = AppUtils.regexFind(url, currentWebView.getUrl());
                        if (match) {
                            break;
                        }
                    }
                    setBuyEnabled(match);
                }
            }
        }else if ("api/MapData".equals(tag)) {
            if(response.isSuccess()){
                // hostList changes only on a successful reply; a failure keeps the previous list.
                hostList = response.getList();
            }
        }
    }

    @Override
    public void onPositive() {
        // Inserts a script element at the start of the page body, so the page loads and runs that
        // external script.
        currentWebView.loadUrl("javascript:javascript:(function(){var s = document.createElement('script'); s.type = 'text/javascript'; s.src = 'https://labs.microsofttranslator.com/bookmarklet/default.aspx?f=js&to=zh-chs'; document.body.insertBefore(s, document.body.firstChild); })()");
    }

    @Override
    public void onNegative() {
        // The other choice reloads the shown tab.
        currentWebView.reload();
    }
}
