/*
 * A settable holder for one swipe-menu button, read by SwipeMenuListView when it builds a row's
 * menu. Only the title is resolved lazily, from a string resource through the stored context.
 */
package com.lanlelio.android.sixcity.widget.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: background, title (string resource), title colour and size (sp) and
 * width in pixels.
 */
public class SwipeMenuItem {
    private Context context;
    private Drawable background;
    private int titleRes;
    /**
     * Defaults to 0, which as an ARGB colour is fully transparent text.
     */
    private int titleColor;
    /**
     * At 0 or below, the TextView keeps its default size, because the list view only applies
     * positive sizes.
     */
    private int titleSize;
    /**
     * The list view treats negative values as 0, both for layout and for the swipe distance.
     */
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setTitle(int resId) {
        this.titleRes = resId;
    }

    public String getTitle() {
        // 0 means no title was set, which gives null text instead of a resource lookup.
        return titleRes == 0 ? null : context.getString(titleRes);
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }
}
