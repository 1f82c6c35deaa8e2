/*
 * A Gson TypeToken subclass that captures the generic type ResponseBase<Object, LoginMethod> at
 * runtime for deserializing a login reply.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.MainActivity;
import com.lanlelio.android.sixcity.model.LoginMethod;
import com.lanlelio.android.sixcity.model.ResponseBase;

public class LoginResponseType extends
		TypeToken<ResponseBase<Object, LoginMethod>> {

	final MainActivity activity;

	public LoginResponseType(MainActivity activity) {
		super();
		this.activity = activity;
	}

}
