/*
 * ViewPager whose touch paging is switched off until setScrollble(true) is called.
 */
package com.lanlelio.android.sixcity.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    /**
     * Defaults to false, so paging by touch starts disabled.
     */
    private boolean scrollable = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false leaves the gesture unconsumed for the parent; setCurrentItem still
        // changes pages.
        if (!scrollable)
            return false;
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets child views keep receiving the touches.
        if (!scrollable)
            return false;
        return super.onInterceptTouchEvent(ev);
    }

    /***
     * @param scrollble 是否允许滑动
     */
    public void setScrollble(boolean scrollble) {
        scrollable = scrollble;
    }
}
