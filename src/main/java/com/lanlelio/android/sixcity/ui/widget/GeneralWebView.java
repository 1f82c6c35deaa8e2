/*
 * Web view based on ProgressWebView that enables JavaScript, DOM storage, plugins and zoom, turns
 * off caching and scrollbars, and installs a GeneralWebViewClient. setProgress adds a
 * GeneralWebChromeClient bound to a progress bar. Each touch gesture within the horizontal scroll
 * range is intercepted by this view.
 */
package com.lanlelio.android.sixcity.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

import unnamed.GeneralWebChromeClient;
import unnamed.GeneralWebViewClient;

/**
 * 自定义Web显示网页
 */
public class GeneralWebView extends ProgressWebView {
    /**
     * Set only by the two-argument constructor.
     */
    private Context context;

    public GeneralWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    
    public GeneralWebView(Context context) {
        super(context, null);
        initView();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean isTouch = false;
        // Example: a scrollX of 0 with a range of 1080 is intercepted. A negative scrollX, or one
        // at or past the range, lets children receive the gesture.
        if (getScrollX() < 0 || getScrollX() >= computeHorizontalScrollRange())
            return isTouch;
        this.requestFocus();
        // Claiming the gesture sends it to this view's own touch handling instead of to its
        // children.
        return true;
    }

    /**
     * 初始化View
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true); // 支持javascript
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
         requestFocus();
        // With overview mode, the page lays out at its viewport width and starts zoomed out to
        // fit.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        // Every load goes to the network and skips the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setWebViewClient(new GeneralWebViewClient(this));
    }

    /**
     * 设置显示加载进度的进度条
     * @param proBar
     */
    public void setProgress(ProgressBar proBar) {
        // Each call replaces the previous chrome client.
        setWebChromeClient(new GeneralWebChromeClient(this, proBar));
    }
}
