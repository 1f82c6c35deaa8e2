// Stand-in for the easemob EaseUI 2.x kit (com.easemob.easeui.widget.emojicon.EaseEmojiconMenu), which is not served:
// one row of a few Unicode emoji and a delete key.
package com.easemob.easeui.widget.emojicon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.easemob.easeui.domain.EaseEmojicon;

public class EaseEmojiconMenu extends EaseEmojiconMenuBase implements View.OnClickListener {
    private static final String[] EMOJI = {"\uD83D\uDE0A", "\uD83D\uDE02", "\uD83D\uDE22", "\uD83D\uDC4D", "\uD83D\uDE4F", "\u2764"};
    private final TextView deleteView;

    public EaseEmojiconMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (String emoji : EMOJI) {
            TextView view = item(emoji);
            view.setTag(new EaseEmojicon(emoji, EaseEmojicon.Type.NORMAL));
        }
        deleteView = item("\u232B");
    }

    private TextView item(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return view;
    }

    @Override
    public void onClick(View v) {
        if (listener == null)
            return;
        if (v == deleteView)
            listener.onDeleteImageClicked();
        else
            listener.onExpressionClicked((EaseEmojicon) v.getTag());
    }
}
