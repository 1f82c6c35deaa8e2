/*
 * Inflates a title bar layout and keeps its two image buttons and two text views. Each setter
 * fills one view, and every setter except the one for the centred title also makes its view
 * visible.
 */
package com.lanlelio.android.sixcity.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;

/**
 * 通用标题栏：左按钮、左侧标题、居中标题、右按钮。按钮在设置之前不显示
 */
public class LanlelioTitleBar extends RelativeLayout {
    private ImageView leftButton;
    private ImageView rightButton;
    private TextView titleText;
    private TextView leftTitleText;

    public LanlelioTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating into this makes the title layout's views children of the bar.
        LayoutInflater.from(context).inflate(R.layout.title_layout, this);
        leftButton = (ImageView) findViewById(R.id.btn_back);
        rightButton = (ImageView) findViewById(R.id.title_right_button);
        titleText = (TextView) findViewById(R.id.title_view);
        leftTitleText = (TextView) findViewById(R.id.title_left_text);
    }

    /**
     * Calling this again replaces both the image and the listener.
     */
    public void setLeftButton(int res, OnClickListener listener) {
        leftButton.setImageResource(res);
        leftButton.setOnClickListener(listener);
        leftButton.setVisibility(View.VISIBLE);
    }

    public void setRightButton(int res, OnClickListener listener) {
        rightButton.setImageResource(res);
        rightButton.setOnClickListener(listener);
        rightButton.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the other setters this leaves visibility alone, so the title shows only if the layout
     * already shows it.
     */
    public void setTitleText(String title) {
        titleText.setText(title);
    }

    /**
     * Calling this again replaces the text; no method here hides it again.
     */
    public void setLeftTitleText(String text) {
        leftTitleText.setText(text);
        leftTitleText.setVisibility(View.VISIBLE);
    }
}
