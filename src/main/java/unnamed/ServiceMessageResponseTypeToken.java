/*
 * Gson TypeToken capturing ResponseBase<SericeMsg, Object>, so a parser given getType() keeps the
 * SericeMsg type argument for replies in ContactServiceActivity; keeps a reference to that
 * activity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.SericeMsg;
import com.lanlelio.android.sixcity.ui.MySixCity.message.ContactServiceActivity;

public class ServiceMessageResponseTypeToken extends TypeToken<ResponseBase<SericeMsg,Object>> {
    final ContactServiceActivity activity;

    public ServiceMessageResponseTypeToken(ContactServiceActivity activity) {
        super();
        this.activity = activity;
    }
}
