/*
 * A bottom action sheet built in three steps: builder() inflates the layout, wires the cancel row
 * and creates the dialog at the bottom-left at full screen width; addSheetItem collects rows;
 * show() rebuilds the row views from the collected items and shows the dialog. builder() must run
 * before setCancelable, setCanceledOnTouchOutside or show, which use the dialog and layout it
 * creates. Since each show clears and rebuilds the rows, items added after a show appear on the
 * next one.
 */
package com.lanlelio.android.sixcity.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionSheetItem;
import unnamed.ActionSheetListener;

/**
 * Bottom sheet listing the added rows above a cancel row. Tapping a row dismisses the sheet and
 * calls the row's listener with the 1-based row index.
 */
public class ActionSheetDialog {
    private Context context;
    private Dialog dialog;
    private LinearLayout contentLayout;
    private List<ActionSheetItem> sheetItems = new ArrayList<ActionSheetItem>();

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);
        // Minimum width of the screen width, so the sheet spans the screen.
        view.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
        contentLayout = (LinearLayout) view.findViewById(R.id.lLayout_content);
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // With x and y 0 the window sits flush against the bottom-left corner.
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String title, SheetItemColor color, ActionSheetListener listener) {
        // A null colour becomes Blue, the only constant.
        sheetItems.add(new ActionSheetItem(this, title, color == null ? SheetItemColor.Blue : color, listener));
        return this;
    }

    private void setSheetItems() {
        int size = sheetItems.size();
        float density = context.getResources().getDisplayMetrics().density;
        // Counted from 1 so the index given to the listener is the row number: the first row
        // reports 1.
        for (int i = 1; i <= size; i++) {
            final int index = i;
            final ActionSheetItem item = sheetItems.get(i - 1);
            TextView textView = new TextView(context);
            textView.setText(item.title);
            textView.setTextSize(18);
            textView.setGravity(Gravity.CENTER);
            // Background by position: one row gets the single shape; with three, the first gets
            // top, the second middle, the last bottom.
            if (size == 1) {
                textView.setBackgroundResource(R.drawable.actionsheet_single_selector);
            } else if (i == 1) {
                textView.setBackgroundResource(R.drawable.actionsheet_top_selector);
            } else if (i == size) {
                textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
            } else {
                textView.setBackgroundResource(R.drawable.actionsheet_middle_selector);
            }
            textView.setTextColor(Color.parseColor(item.color.getName()));
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, (int) (45 * density + 0.5f)));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before the listener runs; rows without a listener only close the
                    // sheet.
                    dialog.dismiss();
                    if (item.listener != null) {
                        item.listener.onCaptureRequested(index);
                    }
                }
            });
            contentLayout.addView(textView);
        }
    }

    public void show() {
        // Cleared first so a second show does not duplicate the rows.
        contentLayout.removeAllViews();
        setSheetItems();
        dialog.show();
    }

    public enum SheetItemColor {
        /**
         * Holds the colour string that Color.parseColor reads for the row text.
         */
        Blue("#037BFF");

        private String name;

        SheetItemColor(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
