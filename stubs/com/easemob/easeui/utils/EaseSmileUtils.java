// Stand-in for the easemob EaseUI 2.x kit (com.easemob.easeui.utils.EaseSmileUtils), which is not served: the
// stand-in's emoji are plain Unicode characters, so the text is returned as it is.
package com.easemob.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtils {
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text);
    }
}
