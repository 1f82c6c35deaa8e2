/*
 * Re-checks the phone number after every edit and turns the activity's submit state on only for a
 * valid mobile number.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lanlelio.android.sixcity.ui.login.ForgetPassActivity;

//验证手机号
public class ForgetPassTextWatcher implements TextWatcher {
    final ForgetPassActivity activity;

    public ForgetPassTextWatcher(ForgetPassActivity act) {
        activity = act;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads the phone input view rather than the Editable argument, and stores the text on the
        // activity before testing it.
        ForgetPassActivity.setPhone(activity, ForgetPassActivity.getPhoneInput(activity).getText().toString());
        // Empty text and text that AppUtils.isMobileNumber rejects both turn submit off.
        if (TextUtils.isEmpty(ForgetPassActivity.getPhone(activity))) {
            ForgetPassActivity.applySubmitStateOf(activity, false);
        } else if (!AppUtils.isMobileNumber(ForgetPassActivity.getPhone(activity))) {
            ForgetPassActivity.applySubmitStateOf(activity, false);

        } else {
            ForgetPassActivity.applySubmitStateOf(activity, true);
        }
    }
}
