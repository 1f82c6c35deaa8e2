/*
 * Flows strings into rows of single-line, ellipsized TextViews inside a RelativeLayout. An
 * estimated width is summed per row, and a new row starts once it passes maxWidth. Placement uses
 * RIGHT_OF, ALIGN_TOP and BELOW rules that point at the previous item's id.
 */
package com.lanlelio.android.sixcity.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 水平排列的View
 */
public class HorizontalView extends RelativeLayout {

    public HorizontalView(Context context) {
        super(context);
    }

    public HorizontalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(String[] itemTxts, int resId, int padding,
            int textColor, int textSize, int maxWidth) {
        // Earlier items are cleared on every call; null texts or a non-positive maxWidth leave the
        // view empty.
        this.removeAllViews();
        if (itemTxts == null || maxWidth <= 0)
            return;

        float width = 0;
        for (int i = 0; i < itemTxts.length; i++) {
            String txt = itemTxts[i];
            TextView textView = new TextView(this.getContext());
            // Ids start at 1, so item i's predecessor has id i, which the rules below target.
            textView.setId(i + 1);
            textView.setPadding(padding, 0, padding, 0);
            textView.setText(txt);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextColor(textColor);
            textView.setTextSize(textSize);
            textView.setBackgroundResource(resId);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.setMargins(padding, 0, 0, 0);
            // Estimated width is two inner paddings and one margin plus the measured text.
            // Example: padding 10 and text 50 give 80.
            float txtWidth = padding * 3
                    + textView.getPaint().measureText(itemTxts[i]);
            width += txtWidth;
            // Wraps only when the running width passes the limit and the item is not alone.
            // Example: maxWidth 200 and widths 80, 80, 80: the second fits (160), the third
            // reaches 240, goes below and resets the width to 80.
            if (width > maxWidth && width > txtWidth) {// 行数+1
                // With no horizontal rule, the new row starts at the parent's left edge.
                params.addRule(RelativeLayout.BELOW, i);
                params.setMargins(0, padding, 0, 0);
                width = txtWidth;
            } else if (width <= maxWidth && i > 0) {
                params.addRule(RelativeLayout.RIGHT_OF, i);
                // ALIGN_TOP keeps items of one row level even after the row's first item gained a
                // top margin.
                params.addRule(RelativeLayout.ALIGN_TOP, i);
            } else if (i == 0) {// 第一行第一个TextView
                params.setMargins(0, 0, 0, 0);
            }
            addView(textView, params);
        }
    }

}
