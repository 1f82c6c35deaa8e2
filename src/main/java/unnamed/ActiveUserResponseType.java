/*
 * Gson type token capturing ResponseBase<User, Object> with its type arguments, so parsing yields
 * User for the first one; holds an ActiveActivity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.User;
import com.lanlelio.android.sixcity.ui.login.ActiveActivity;

public class ActiveUserResponseType extends TypeToken<ResponseBase<User, Object>> {

    final ActiveActivity activity;

    public ActiveUserResponseType(ActiveActivity act) {
        super();
        activity = act;
    }

}
