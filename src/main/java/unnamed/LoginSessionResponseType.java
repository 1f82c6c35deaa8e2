/*
 * Gson type token capturing ResponseBase<User, Object> with its type arguments, so User stays the
 * first one; holds a LoginActivity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.User;
import com.lanlelio.android.sixcity.ui.login.LoginActivity;

public class LoginSessionResponseType extends
		TypeToken<ResponseBase<User, Object>> {

	final LoginActivity activity;

	public LoginSessionResponseType(LoginActivity act) {
		super();
		activity = act;
	}

}
