/*
 * Pages a fixed list of prebuilt views in a ViewPager, where each page object is the view itself.
 * List order is page order; views are added to the container on instantiation and removed on
 * destruction, never created here.
 */
package com.lanlelio.android.sixcity.ui.MySixCity.message;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class AdapterViewPager extends PagerAdapter {
	private List<View> views;

	public AdapterViewPager(List<View> list) {
		views = list;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// A page belongs to a view only when it is that same view object.
		return view == object;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = views.get(position);
		((ViewPager) container).addView(v);
		return v;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		View v = views.get(position);
		((ViewPager) container).removeView(v);
	}

}
