package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lanlelio.android.sixcity.ui.MySixCity.ModifyPassActivity;

/**
 * Records whether the old password field is empty, then refreshes the submit button.
 */
public class OldPasswordWatcher implements TextWatcher {
    final ModifyPassActivity activity;

    public OldPasswordWatcher(ModifyPassActivity activity) {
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
        ModifyPassActivity.setOldPasswordFilled(activity, TextUtils.isEmpty(s));
        ModifyPassActivity.refreshSubmitState(activity);
    }
}
