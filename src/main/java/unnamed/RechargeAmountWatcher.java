/*
 * Re-validates the recharge amount field after every edit. It trims the text to at most two
 * decimal places and parses it into the activity's amount. It then makes the pay button clickable
 * and opaque only when the amount is positive and a payment method is selected, and refreshes the
 * total label. All state is read and written through RechargeActivity's static accessors, and only
 * afterTextChanged does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.MySixCity.score.RechargeActivity;

public class RechargeAmountWatcher implements TextWatcher {

    private final RechargeActivity activity;

    public RechargeAmountWatcher(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = RechargeActivity.getAmountInput(activity).getText().toString();
        // The amount is reset first, so empty or unparsable text leaves it at 0, which disables
        // the pay button below.
        RechargeActivity.setAmount(activity, 0);
        // Keeps at most two digits after the point. For "12.345", the point is at index 2 and 2 <
        // 6 - 3, so the text becomes "12.34". The setText call re-enters this watcher, which then
        // finds nothing to trim.
        if (text.contains(".") && (text.indexOf(".") < text.length() - 3)) {
            text = text.substring(0, text.indexOf(".") + 3);
            RechargeActivity.getAmountInput(activity).setText(text);
            // setText moves the cursor, so it is put back at the end of the trimmed text.
            RechargeActivity.getAmountInput(activity).setSelection(text.length());
        }
        try {
            RechargeActivity.setAmount(activity, TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text));
        } catch (Exception e) {
            // unparsable input leaves the amount at zero
        }
        if (RechargeActivity.getAmount(activity) > 0 && RechargeActivity.getSelectedMethod(activity) != null) {
            RechargeActivity.getPayButton(activity).setClickable(true);
            RechargeActivity.getPayButton(activity).setAlpha(1.0f);
        } else {
            RechargeActivity.getPayButton(activity).setClickable(false);
            RechargeActivity.getPayButton(activity).setAlpha(0.3f);
        }
        RechargeActivity.getTotalText(activity).setText(activity.getString(R.string.single_cny_string,
                TextFormatter.formatMoney(RechargeActivity.getAmount(activity))));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }
}
