/*
 * Wraps one ImageView inside a RelativeLayout with a background drawable. setImageResource
 * forwards to the inner image, and getImg exposes it.
 */
package com.lanlelio.android.sixcity.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanlelio.android.sixcity.R;

public class ProductImageView extends RelativeLayout {

    private ImageView imageView;

    public ProductImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ProductImageView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        imageView = new ImageView(getContext());
        // CENTER_INSIDE only shrinks images to fit and never enlarges them.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        setBackgroundResource(R.drawable.item_productimg_bg);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // 1 px margins leave the background showing as a thin border around the image.
        params.setMargins(1, 1, 1, 1);
        addView(imageView, params);
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    public ImageView getImg() {
        return imageView;
    }

}
