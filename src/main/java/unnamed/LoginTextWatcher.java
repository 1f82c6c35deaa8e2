/*
 * Validates the number after each edit and keeps the send-code button dimmed and unclickable until
 * the text is a mobile number AppUtils accepts.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lanlelio.android.sixcity.ui.login.LoginActivity;

//验证手机号
public class LoginTextWatcher implements TextWatcher {
	final LoginActivity activity;

	public LoginTextWatcher(LoginActivity act) {
		activity = act;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// The text comes from the view returned by getAuthCodeInput, not from the Editable
		// argument, and is saved as the activity's phone.
		LoginActivity.setPhone(activity, LoginActivity.getAuthCodeInput(activity).getText().toString());

		if (TextUtils.isEmpty(LoginActivity.getPhone(activity))) {
			LoginActivity.getSendCodeButton(activity).setClickable(false);
			// Alpha 0.3 dims the disabled button; the valid branch restores alpha 1.
			LoginActivity.getSendCodeButton(activity).setAlpha(0.3f);
		} else if (!AppUtils.isMobileNumber(LoginActivity.getPhone(activity))) {

			LoginActivity.getSendCodeButton(activity).setClickable(false);
			LoginActivity.getSendCodeButton(activity).setAlpha(0.3f);
		} else {
			LoginActivity.getSendCodeButton(activity).setClickable(true);
			LoginActivity.getSendCodeButton(activity).setAlpha(1f);
		}
	}
}
