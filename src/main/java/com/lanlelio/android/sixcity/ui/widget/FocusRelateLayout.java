/*
 * LinearLayout that, on any touch, takes focus itself and hides the soft keyboard, pulling focus
 * away from inputs inside it.
 */
package com.lanlelio.android.sixcity.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.AppUtils;

public class FocusRelateLayout extends LinearLayout implements
        View.OnTouchListener {

    public FocusRelateLayout(Context context, AttributeSet atts) {
        super(context, atts);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // It is made focusable in touch mode at this point because requestFocus has no effect in
        // touch mode otherwise.
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.requestFocus();
        AppUtils.hideKeyboard(getContext());
        // Returning false lets the touch continue to this view's normal handling.
        return false;
    }
}
