/*
 * Shows a fixed list of WebViews as ViewPager pages, with titles[i] as the tab title of page i.
 * Pages are attached on demand and detached when the pager drops them, but the WebViews themselves
 * stay in the list and are reused. titles must have at least as many entries as views.
 */
package com.lanlelio.android.sixcity.ui.common;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;

/**
 * One page per WebView of the search browser; the page titles name the tabs.
 */
public class ShoppingWebPagerAdapter extends PagerAdapter {

    private ArrayList<WebView> views;
    private String[] titles;
    private String[] urls;

    public ShoppingWebPagerAdapter(ArrayList<WebView> views, String[] titles, String[] urls) {
        this.views = views;
        this.titles = titles;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are the WebViews themselves, so identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        WebView webView = views.get(position);
        // A View can have only one parent, so a WebView still attached elsewhere is detached
        // first; adding it directly would throw.
        if (webView.getParent() != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        container.addView(webView);
        return webView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the WebView and its loaded page stay in the list for the next
        // instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
