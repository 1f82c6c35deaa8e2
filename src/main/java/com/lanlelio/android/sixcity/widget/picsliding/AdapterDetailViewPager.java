/*
 * Supplies ViewPager pages from three index-aligned lists of views, image targets and URLs.
 * Positions wrap onto real pages with a modulo. Each requested page's image is loaded into its
 * target, and its single view is detached from any parent and re-added to the pager.
 */
package com.lanlelio.android.sixcity.widget.picsliding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.lanlelio.android.sixcity.R;

import java.util.List;

import unnamed.ImageLoaderUtils;
import unnamed.ImageTarget;

@SuppressLint("HandlerLeak")
public class AdapterDetailViewPager extends PagerAdapter
{
    private Context context;
    private List<View> pageViews;
    private List<ImageTarget> pageItems;
    private List<String> pageUrls;
    private int pageCount;

    @Override
    public int getCount()
    {
        // With 0 or 1 page the real count is reported, so nothing scrolls. From 2 pages on,
        // Integer.MAX_VALUE lets positions run on and instantiateItem wraps them.
        return (pageCount < 2) ? pageCount : Integer.MAX_VALUE;
    }

    /**
     * Views stay attached here. They are detached instead when the same page is requested again in
     * instantiateItem.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // With pageCount 3, position 7 maps to index 1.
        int index = position % pageCount;
        ImageLoaderUtils.loadImageIntoTarget(pageItems.get(index), pageUrls.get(index), R.drawable.image_loading_default_square, context);
        View view = pageViews.get(index);
        // Each real page has one view, so it may still sit in the pager from an earlier position.
        // A view can have only one parent, so it is removed before addView.
        ViewGroup holder = (ViewGroup) view.getParent();
        if (holder != null)
        {
            holder.removeView(view);
        }
        ((ViewPager) container).addView(view);
        return pageViews.get(index);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return (view == object);
    }
}
