/*
 * Gson TypeToken capturing ResponseBase<Object, TalkMsg>, so a parser given getType() keeps the
 * TalkMsg type argument for replies in ContactServiceActivity; keeps a reference to that activity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.TalkMsg;
import com.lanlelio.android.sixcity.ui.MySixCity.message.ContactServiceActivity;

public class ServiceTalkResponseTypeToken extends TypeToken<ResponseBase<Object, TalkMsg>> {
    final ContactServiceActivity activity;

    public ServiceTalkResponseTypeToken(ContactServiceActivity activity) {
        super();
        this.activity = activity;
    }
}
