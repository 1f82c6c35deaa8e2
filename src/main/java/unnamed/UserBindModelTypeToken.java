/*
 * Gson TypeToken capturing ResponseBase<BindModel, Object>, so a parser given getType() keeps the
 * BindModel type argument for UserBindActivity replies; keeps a reference to that activity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.BindModel;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.UserBindActivity;

public class UserBindModelTypeToken extends TypeToken<ResponseBase<BindModel, Object>> {

    final UserBindActivity activity;

    public UserBindModelTypeToken(UserBindActivity activity) {
        super();
        this.activity = activity;
    }

}
