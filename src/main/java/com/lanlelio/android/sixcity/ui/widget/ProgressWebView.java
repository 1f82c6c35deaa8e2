/*
 * A WebView with a full-width horizontal progress bar, 6 px high, pinned at its top-left as a
 * child; ProgressWebChromeClient2 receives this view and reaches the bar through getProgressBar.
 */
package com.lanlelio.android.sixcity.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import unnamed.ProgressWebChromeClient2;

/**
 * 顶部带加载进度条的WebView
 */
public class ProgressWebView extends WebView {
    private ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 6, 0, 0));
        addView(progressBar);
        setWebChromeClient(new ProgressWebChromeClient2(this));
    }

    public static ProgressBar getProgressBar(ProgressWebView webView) {
        return webView.progressBar;
    }
}
