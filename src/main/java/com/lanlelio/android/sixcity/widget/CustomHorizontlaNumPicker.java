/*
 * Builds a quantity picker from an inflated layout with a minus button, an editable number field
 * and a plus button. The three listeners each get a reference to the picker itself. They read the
 * lower bound, the upper bound and the change callback through the static getters, so those values
 * are shared state read on every event. Values go in through setText and come back out through
 * getPickedNum.
 */
package com.lanlelio.android.sixcity.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lanlelio.android.sixcity.R;

import unnamed.PickerCallback;
import unnamed.PickerClickListener;
import unnamed.PickerFocusListener;
import unnamed.PickerTextWatcher;

/**
 * 数量选择器：减号、数量输入框、加号。数量限制在 [最小值, 最大值] 内（最大值大于 0 时）。
 */
public class CustomHorizontlaNumPicker extends LinearLayout {

    private EditText valueEdit;
    /**
     * Lower bound, fixed at 1; nothing in this class changes it.
     */
    private int minNum = 1;
    /**
     * Defaults to Integer.MAX_VALUE, so there is in effect no upper limit until setMaxNumber is
     * called.
     */
    private int maxNum = Integer.MAX_VALUE;
    private PickerCallback numberCallback;

    public CustomHorizontlaNumPicker(Context context) {
        super(context);
        init(context);
    }

    public CustomHorizontlaNumPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Attaching with true makes the inflated views children of this layout, which is what lets
        // the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_widget_numpicker, this, true);
        valueEdit = (EditText) findViewById(R.id.numpicker_et_value);
        // One listener instance serves both buttons.
        PickerClickListener clickListener = new PickerClickListener(this);
        findViewById(R.id.numpicker_btn_minus).setOnClickListener(clickListener);
        findViewById(R.id.numpicker_btn_plus).setOnClickListener(clickListener);
        valueEdit.addTextChangedListener(new PickerTextWatcher(this));
        valueEdit.setOnFocusChangeListener(new PickerFocusListener(this));
    }

    public static int getMinNum(CustomHorizontlaNumPicker picker) {
        return picker.minNum;
    }

    public static int getMaxNum(CustomHorizontlaNumPicker picker) {
        return picker.maxNum;
    }

    public static PickerCallback getNumberCallback(CustomHorizontlaNumPicker picker) {
        return picker.numberCallback;
    }

    public void setOnNumberChangedListener(PickerCallback callback) {
        this.numberCallback = callback;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNum = maxNumber;
    }

    /**
     * Same as setText.
     */
    public void setmValue(int value) {
        setText(value);
    }

    public void setText(int value) {
        valueEdit.setText(String.valueOf(value));
        // Moves the cursor to the end of the new text: after writing 12, the cursor sits at index
        // 2.
        valueEdit.setSelection(valueEdit.getText().length());
    }

    /**
     * An empty or unreadable field counts as 0.
     */
    public int getPickedNum() {
        String text = valueEdit.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // A value too large for an int, such as "99999999999", also lands here and gives 0.
            return 0;
        }
    }
}
