/*
 * Gson type token capturing the raw ResponseBase type, without type arguments, so getType() yields
 * the plain class; holds an ActiveActivity reference.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.login.ActiveActivity;

public class ActiveResponseType extends TypeToken<ResponseBase> {

    final ActiveActivity activity;

    public ActiveResponseType(ActiveActivity act) {
        super();
        activity = act;
    }

}
