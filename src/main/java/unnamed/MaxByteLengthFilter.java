/*
 * Input filter that caps an editor's text by encoded byte length rather than by character count.
 * It builds the text the edit would produce, measures it in the editor's encoding, and trims the
 * inserted text one character at a time from its end until the result fits.
 */
package unnamed;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.lanlelio.android.sixcity.ui.widget.MaxByteLengthEditText;

import java.io.UnsupportedEncodingException;

public class MaxByteLengthFilter implements InputFilter {

    final MaxByteLengthEditText editText;

    public MaxByteLengthFilter(MaxByteLengthEditText editText) {
        this.editText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                    int dend) {
        try {
            boolean keep;
            do {
                CharSequence dummy = new SpannableStringBuilder(dest).replace(dstart, dend,
                                source.subSequence(start, end));
                String resultingTxt = dummy.toString();
                int len = resultingTxt.getBytes(MaxByteLengthEditText.encodingOf(editText)).length;
                keep = len > MaxByteLengthEditText.maxByteLengthOf(editText) ? true : false;
                if (keep) {
                    // Nothing is left to insert and the text is still too long, so returning ""
                    // rejects the edit.
                    if (end <= start) {
                        return "";
                    }
                    end--;
                    source = source.subSequence(start, end);
                    // The trimmed sequence is rebased to start at 0. Example: with a 10-byte UTF-8
                    // limit, 8 bytes already present and "xyz" inserted, the 11 bytes are trimmed
                    // to "xy", which fits at 10.
                    end -= start;
                    start = 0;
                }
            }
            while (keep);
        } catch (UnsupportedEncodingException e) {
            source = "Exception";
        }
        return source;
    }
}
