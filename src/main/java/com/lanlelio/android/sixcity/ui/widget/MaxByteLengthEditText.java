/*
 * EditText whose only input filter is a MaxByteLengthFilter built with this view. The byte limit
 * and encoding default to 100 and GBK and are exposed through instance and static accessors.
 */
package com.lanlelio.android.sixcity.ui.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import unnamed.MaxByteLengthFilter;

public class MaxByteLengthEditText extends EditText {

    private int maxByteLength = 100;
    private String encoding = "GBK";
    /**
     * Field initializers run before the constructor body, so the filter already exists when
     * initFilter runs.
     */
    private InputFilter lengthFilter = new MaxByteLengthFilter(this);

    public MaxByteLengthEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFilter();
    }

    public MaxByteLengthEditText(Context context) {
        super(context);
        initFilter();
    }

    private void initFilter() {
        InputFilter[] filters = {
                lengthFilter
        };
        // Replaces every existing filter, including any length limit set from XML attributes.
        setFilters(filters);
    }

    public int getMaxByteLength() {
        return maxByteLength;
    }

    public void setMaxByteLength(int maxByteLength) {
        // Only stores the value; text already entered is not re-checked here.
        this.maxByteLength = maxByteLength;
    }

    public String getEncoding() {
        return encoding;
    }

    /**
     * Static readers of the same fields as the instance getters.
     */
    public static String encodingOf(MaxByteLengthEditText editText) {
        return editText.encoding;
    }

    public static int maxByteLengthOf(MaxByteLengthEditText editText) {
        return editText.maxByteLength;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

}
