/*
 * Gson type token for the raw ResponseBase type, with no type arguments, tied to a LoginActivity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.login.LoginActivity;

//BASE model
public class LoginResponseType2 extends TypeToken<ResponseBase> {

	final LoginActivity activity;

	public LoginResponseType2(LoginActivity act) {
		super();
		activity = act;
	}

}
