/*
 * Expandable list that measures to the full height of its content and installs a GroupClickBlocker
 * as its group-click listener.
 */
package com.lanlelio.android.sixcity.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

import unnamed.GroupClickBlocker;

/**
 * 高度随内容完全展开的可展开列表
 */
public class CustomExpandableListView extends ExpandableListView {

    public CustomExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    public CustomExpandableListView(Context context) {
        super(context);
        initListeners();
    }

    private void initListeners() {
        setOnGroupClickListener(new GroupClickBlocker(this));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a huge size makes the list measure every row instead of limiting itself to
        // a given height. The shift by 2 keeps the value inside the 30 bits MeasureSpec reserves
        // for size.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

}
