/*
 * Gson TypeToken for the raw ResponseBase type used by UserBindActivity; an instance is also
 * accepted, and ignored, by UserBindReceiver's public constructor.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.UserBindActivity;

public class UserBindCityTypeToken extends TypeToken<ResponseBase> {
    final UserBindActivity activity;

    public UserBindCityTypeToken(UserBindActivity activity) {
        super();
        this.activity = activity;
    }
}
