/*
 * Pairs a ViewPager with a row of dot indicators drawn into one bitmap, redrawing the dots as
 * pages change. On page selection the position is reduced modulo pointCount to a dot index, and a
 * fresh bitmap is rendered with that dot white and the others gray. The pager and indicator come
 * from an inflated layout that is skipped in the layout editor.
 */
package com.lanlelio.android.sixcity.widget.picsliding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanlelio.android.sixcity.R;

import unnamed.AppUtils;

public class ViewPagerSliding extends LinearLayout implements ViewPager.OnPageChangeListener
{
    private ViewPager viewPager;
    private ImageView indicatorImage;
    private int pointCount;

    public ViewPagerSliding(Context context)
    {
        super(context);
        initView();
    }

    private void initView()
    {
        // In edit mode nothing is inflated, so viewPager and indicatorImage stay null there.
        if (!isInEditMode())
        {
            LayoutInflater.from(getContext()).inflate(R.layout.view_viewpager_sliding, this);
            viewPager = (ViewPager) findViewById(R.id.view_sliding_viewpager);
            indicatorImage = (ImageView) findViewById(R.id.view_sliding_indicator_image);
        }
    }

    /**
     * Returns the raw pager item, not reduced modulo pointCount as onPageSelected does.
     */
    public int getSelectedPosition()
    {
        return viewPager.getCurrentItem();
    }

    @Override
    public void onPageScrollStateChanged(int index)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int index)
    {
        // pointCount must be positive before a page is selected, since the modulo divides by it.
        setPointSelected(index % pointCount);
    }

    private void setPointSelected(int current)
    {
        Bitmap bm = createIndicatorBitmap(current, pointCount);
        indicatorImage.setImageBitmap(bm);
    }

    /**
     * Each dot slot is 20dp wide, starting at x = 0. The bitmap is 20dp times count wide and 10dp
     * taller than the gray dot. For count 3 and current 1, dots sit at 0, 20dp and 40dp, and only
     * the middle one is white. A current outside 0..count-1 leaves all dots gray, and a count of
     * zero or less is drawn as one slot.
     */
    public Bitmap createIndicatorBitmap(int current, int count)
    {
        if (count <= 0)
        {
            count = 1;
        }
        // Both drawables must resolve to BitmapDrawable, or the cast throws ClassCastException.
        Bitmap bitmapOne = ((BitmapDrawable) (getContext().getResources().getDrawable(R.drawable.shape_oval_gray))).getBitmap();
        Bitmap bitmapTwo = ((BitmapDrawable) (getContext().getResources().getDrawable(R.drawable.shape_oval_white))).getBitmap();

        int sX = 0;
        int width = AppUtils.dp2px(getContext(), 20) * count;
        int height = bitmapOne.getHeight() + AppUtils.dp2px(getContext(), 10);
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        for (int i = 0; i < count; i++)
        {
            if (i == current)
            {
                canvas.drawBitmap(bitmapTwo, sX, 0, null);
            }
            else
            {
                canvas.drawBitmap(bitmapOne, sX, 0, null);
            }
            sX += AppUtils.dp2px(getContext(), 20);
        }

        return resultBitmap;
    }


}
