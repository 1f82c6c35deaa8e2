/*
 * ViewPager that leaves horizontal drags to any GeneralWebView inside it. canScroll reports such a
 * child as scrollable, so the pager does not page while the drag is over it; other views get the
 * default check.
 */
package com.lanlelio.android.sixcity.ui.search;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.lanlelio.android.sixcity.ui.widget.GeneralWebView;

public class SearchViewPager extends ViewPager {

	public SearchViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SearchViewPager(Context context) {
		super(context);
	}

	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		if (v != this && v instanceof GeneralWebView) {
			return true;
		}
		return super.canScroll(v, checkV, dx, x, y);
	}

}
