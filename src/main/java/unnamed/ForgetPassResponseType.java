/*
 * Gson type token capturing the raw ResponseBase type, with no type arguments, plus a reference to
 * a ForgetPassActivity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.login.ForgetPassActivity;

//BASE model
public class ForgetPassResponseType extends TypeToken<ResponseBase> {

    final ForgetPassActivity activity;

    public ForgetPassResponseType(ForgetPassActivity act) {
        super();
        activity = act;
    }

}
