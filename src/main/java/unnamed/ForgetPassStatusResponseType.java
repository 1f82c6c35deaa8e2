/*
 * Gson type token for the plain ResponseBase class, carrying no type arguments, with a reference
 * to a ForgetPassActivity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.login.ForgetPassActivity;

//BASE model
public class ForgetPassStatusResponseType extends TypeToken<ResponseBase> {

    final ForgetPassActivity activity;

    public ForgetPassStatusResponseType(ForgetPassActivity act) {
        super();
        activity = act;
    }

}
