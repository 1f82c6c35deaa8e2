/*
 * Gson type token capturing ResponseBase<Object, LoginMethod> with its type arguments;
 * WeChatUserInfoReceiver's public constructor also takes one of these as its second parameter.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.LoginMethod;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.login.LoginActivity;

public class LoginMethodsResponseType extends
        TypeToken<ResponseBase<Object, LoginMethod>> {
    final LoginActivity activity;

    public LoginMethodsResponseType(LoginActivity act) {
        super();
        this.activity = act;
    }

}
