/*
 * A WebView whose chrome client, NoProgressWebView's only setup, is a NoProgressChromeClient
 * handed this view.
 */
package com.lanlelio.android.sixcity.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import unnamed.NoProgressChromeClient;

/**
 * 不显示加载进度的WebView
 */
public class NoProgressWebView extends WebView {

    public NoProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebChromeClient(new NoProgressChromeClient(this));
    }
}
