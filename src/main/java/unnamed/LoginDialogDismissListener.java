/*
 * Click listener that closes the AlertDialog it was built with; a LoginActivity reference is kept
 * alongside it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.lanlelio.android.sixcity.ui.login.LoginActivity;

public class LoginDialogDismissListener implements View.OnClickListener {

	final LoginActivity activity;
	final AlertDialog dialog;

	public LoginDialogDismissListener(LoginActivity act, AlertDialog dialog) {

		activity = act;
		this.dialog = dialog;

	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
