/*
 * Browses one shopping site in a WebView and enables the buy button only while the page shown is
 * judged a product page. Each checkUrl call, made through handlePageStarted, disables buy and
 * sends a crawl check whose tag holds the encoded URL. onResult accepts only the reply whose tag
 * matches the URL shown now, using the server's boolean or, if the request failed, the address
 * patterns loaded from api/MapData. The cart count is fetched on resume and after request 1201
 * returns OK. It is kept in AppConfig.retryCount and shown as a badge. Buy and cart both pass
 * through the login redirect first.
 */
package com.lanlelio.android.sixcity.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlelio.android.sixcity.BaseActivity;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppConfig;
import unnamed.AppNavigator;
import unnamed.AppUtils;
import unnamed.CollectionUtils;
import unnamed.PrefsCache;
import unnamed.ResponseCallback;
import unnamed.ShoppingIntResponseType;
import unnamed.ShoppingResponseType;
import unnamed.ShoppingWebViewClient;
import unnamed.WebEmptyResponseType;

/**
 * 浏览一个购物网站：页面是商品页时可下单（转到商品页），并可进入购物车。
 * Extras: "URL" the site's address, "TITLE" its name.
 */
public class ShoppingWebActivity extends BaseActivity implements ResponseCallback, View.OnClickListener {

    /**
     * Created with this activity as callback, so every reply arrives in onResult with the tag it
     * was sent with.
     */
    private DataManager dataManager;
    private WebView webView;
    private ProgressBar progressBar;
    private Button backButton, forwardButton, checkButton, cartButton;
    private TextView cartCountView;
    /**
     * Address patterns from api/MapData; null until that request succeeds, and the fallback check
     * does nothing while it is null or empty.
     */
    private List<String> hostList;

    /**
     * Static hook for code that holds only the activity; every call starts a new check, so buy
     * stays off until its reply.
     */
    public static void handlePageStarted(ShoppingWebActivity activity, String url) {
        activity.checkUrl(url);
    }

    public static WebView getWebView(ShoppingWebActivity activity) {
        return activity.webView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoppingweb);
        // Must exist before any request below and before any checkUrl call.
        dataManager = new DataManager(this, this, getClassName());

        String title = getIntent().getStringExtra("TITLE");
        if (!TextUtils.isEmpty(title)) {
            ((TextView) findViewById(R.id.title_view)).setText(title);
        }
        findViewById(R.id.btn_back).setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(R.id.browser_progress_bar);
        webView = (WebView) findViewById(R.id.shopping_webview);
        backButton = (Button) findViewById(R.id.shopping_web_back);
        forwardButton = (Button) findViewById(R.id.shopping_web_forward);
        checkButton = (Button) findViewById(R.id.shopping_web_check);
        cartButton = (Button) findViewById(R.id.shopping_web_cart);
        cartCountView = (TextView) findViewById(R.id.shopping_web_cart_count);
        backButton.setOnClickListener(this);
        forwardButton.setOnClickListener(this);
        checkButton.setOnClickListener(this);
        cartButton.setOnClickListener(this);
        // Buy is enabled only by a check reply; back and forward are enabled only by
        // onPageLoadFinished.
        setBuyEnabled(false);
        backButton.setEnabled(false);
        forwardButton.setEnabled(false);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ShoppingWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 and shows again for any lower value, so a new page load
                // brings it back.
                progressBar.setVisibility(newProgress == 100 ? View.INVISIBLE : View.VISIBLE);
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

        // The tag equals the path, which is how onResult routes this reply; it is sent before the
        // first page loads.
        dataManager.requestWithTag("api/MapData", new ShoppingResponseType(this).getType(), "api/MapData");
        String url = getIntent().getStringExtra("URL");
        if (!TextUtils.isEmpty(url)) {
            // Without a URL extra nothing loads, and buy, back and forward stay disabled.
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the badge follows changes made in the cart or at
        // login.
        loadCartCount();
    }

    /**
     * Disabling first means buy never stays on from the previous page while the new check is
     * pending.
     */
    private void checkUrl(String url) {
        setBuyEnabled(false);
        // The same string is both path and tag; for example, a reply for page A that arrives after
        // page B started no longer equals the tag built from the current URL, so onResult ignores
        // it.
        String path = "api/Crawl/?isCheck=true&url=" + AppUtils.urlEncode(url);
        dataManager.requestWithTag(path, new WebEmptyResponseType(this).getType(), path);
    }

    /**
     * Public so the page-finished handler can call it; the buttons follow the WebView history,
     * which is known only once loading ends.
     */
    public void onPageLoadFinished() {
        backButton.setEnabled(webView.canGoBack());
        forwardButton.setEnabled(webView.canGoForward());
    }

    private void setBuyEnabled(boolean enabled) {
        checkButton.setEnabled(enabled);
        // Disabled, the button is also dimmed to 30% opacity.
        checkButton.setAlpha(enabled ? 1.0f : 0.3f);
    }

    /**
     * Without a signed-in user no request is sent; updateCartBadge then hides the badge because
     * the user is null.
     */
    private void loadCartCount() {
        User user = PrefsCache.getUser();
        if (user != null) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("UserId", user.getId());
            dataManager.request("cart/count", params, new ShoppingIntResponseType(this).getType());
        } else {
            updateCartBadge();
        }
    }

    private void updateCartBadge() {
        // AppConfig.retryCount holds the cart count shared through AppConfig; a count of 0 or
        // less, or no user, hides the badge.
        if (AppConfig.retryCount <= 0 || PrefsCache.getUser() == null) {
            cartCountView.setVisibility(View.GONE);
        } else {
            cartCountView.setVisibility(View.VISIBLE);
            // For example, 7 shows "7" and 120 shows the cart_count_max string instead of the
            // number.
            cartCountView.setText(AppConfig.retryCount > 99 ? getString(R.string.cart_count_max)
                    : String.valueOf(AppConfig.retryCount));
        }
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for every click, including btn_back, which has no case below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.shopping_web_back:
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                break;
            case R.id.shopping_web_forward:
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                break;
            case R.id.shopping_web_cart:
                // The cart opens only when redirectToLoginIfNeeded returns false.
                if (!redirectToLoginIfNeeded()) {
                    AppUtils.startShoppingCart(this);
                }
                break;
            case R.id.shopping_web_check:
                if (!redirectToLoginIfNeeded()) {
                    // Hands the current page address to the product screen, which does the full
                    // parse.
                    AppNavigator.startProduct(this, null, webView.getUrl(), 1);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps back in the page history first.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1201 with RESULT_OK reloads the count; other results leave the badge as it
        // is.
        if (requestCode == 1201 && resultCode == RESULT_OK) {
            loadCartCount();
        }
    }

    @Override
    public void onResult(ResponseBase response, String tag) {
        // Replies are told apart only by tag: the cart count, the crawl check for the current page
        // and the pattern list.
        if ("cart/count".equals(tag)) {
            if (response.isSuccess()) {
                // The count goes into the shared AppConfig.retryCount, which updateCartBadge
                // reads; a failed reply leaves the old count.
                AppConfig.retryCount = (Integer) response.getData();
                updateCartBadge();
            }
        } else if (tag.startsWith("api/Crawl/?isCheck=true&url=")
                && tag.equals("api/Crawl/?isCheck=true&url=" + AppUtils.urlEncode(webView.getUrl()))) {
            // Only the reply for the page now shown counts. The server's answer decides; without
            // one the page address is matched against the product-page patterns.
            if (response.isGetSuccess()) {
                // Boolean.TRUE.equals turns a null or non-Boolean body into false, so buy stays
                // off.
                setBuyEnabled(Boolean.TRUE.equals(response.getBody()));
            } else if (!CollectionUtils.isListEmpty(hostList)) {
                boolean match = false;
                // The first matching pattern wins; for example, with patterns P1 and P2, if P1
                // matches the current URL, P2 is never tried.
                for (String pattern : hostList) {
                    match = AppUtils.regexFind(pattern, webView.getUrl());
                    if (match) {
                        break;
                    }
                }
                setBuyEnabled(match);
            }
        } else if ("api/MapData".equals(tag)) {
            if (response.isSuccess()) {
                // A failed reply keeps the previous list, which is null on the first try.
                hostList = response.getList();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, while the activity still exists.
        webView.destroy();
        super.onDestroy();
    }
}
