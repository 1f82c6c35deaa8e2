/*
 * A ViewPager that moves forward one page each time scrollOnce is called and wraps from the last
 * page to the first. An AutoScrollHandler bound to this pager holds the pending message.
 * sendScrollMessage and getInterval are static, so code outside the pager can schedule scrolls.
 */
package com.lanlelio.android.sixcity.widget.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import unnamed.AutoScrollHandler;

/**
 * 自动轮播的ViewPager：每隔interval毫秒翻到下一页，最后一页之后回到第一页
 */
public class AutoScrollViewPager extends ViewPager {
    /**
     * Default delay between scrolls, in milliseconds.
     */
    private long interval = 3000;
    private Handler handler;

    public AutoScrollViewPager(Context context) {
        super(context);
        handler = new AutoScrollHandler(this, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new AutoScrollHandler(this, null);
    }

    public void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With no adapter, or with a single page, there is nothing to move to.
        if (count <= 1) return;
        int next = getCurrentItem() + 1;
        // With 3 pages and page 2 current, next is 3, which is not below 3, so the pager wraps to
        // page 0 with a smooth scroll.
        setCurrentItem(next < count ? next : 0, true);
    }

    public static void sendScrollMessage(AutoScrollViewPager pager, long delayMs) {
        // Removing any pending message first keeps at most one scroll queued, so repeated calls
        // restart the delay instead of stacking up.
        pager.handler.removeMessages(0);
        pager.handler.sendEmptyMessageDelayed(0, delayMs);
    }

    public static long getInterval(AutoScrollViewPager pager) {
        return pager.interval;
    }
}
