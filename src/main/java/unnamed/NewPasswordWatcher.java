package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lanlelio.android.sixcity.ui.MySixCity.ModifyPassActivity;

/**
 * Records whether the new password field is empty, then refreshes the submit button.
 */
public class NewPasswordWatcher implements TextWatcher {
    final ModifyPassActivity activity;

    public NewPasswordWatcher(ModifyPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The flag is true while the field is empty; the button needs both flags false.
        ModifyPassActivity.setNewPasswordFilled(activity, TextUtils.isEmpty(s));
        ModifyPassActivity.refreshSubmitState(activity);
    }
}
