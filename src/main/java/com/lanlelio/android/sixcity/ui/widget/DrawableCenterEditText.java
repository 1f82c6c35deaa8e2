/*
 * TextView that shifts its canvas before drawing, so the text and the left compound drawable
 * appear centred together as one block.
 */
package com.lanlelio.android.sixcity.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * 这个是在输出框里面的文字和图片居中出现
 */
public class DrawableCenterEditText extends TextView {

    public DrawableCenterEditText(Context context) {
        super(context);
    };

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0]; // 只处理Left的计算
            if (drawableLeft != null) {
                // Shift = (view width − (text + drawable + padding)) / 2 − 20. Example: width 400,
                // text 100, drawable 40 and padding 10 give a body of 150 and a shift of 105. The
                // whole text is measured as a single line.
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = 0;
                drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                canvas.translate((getWidth() - bodyWidth) / 2 - 20, 0);
            }
        }
        super.onDraw(canvas);
    }
}
