/*
 * ListView that measures to the full height of its content rather than scrolling within a limited
 * height.
 */
package com.lanlelio.android.sixcity.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**

 * 不能滚动的ListView

 */
public class NoScrollListView extends ListView{
	public NoScrollListView(Context context) {
		super(context);
	}
	public NoScrollListView(Context context,AttributeSet attrs) {
	         super(context, attrs);
	    }

	    @Override
	    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	        // The huge AT_MOST size makes every row get measured; the shift keeps it within
	        // MeasureSpec's 30 size bits.
	        super.onMeasure(widthMeasureSpec,
	                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	    }
}
