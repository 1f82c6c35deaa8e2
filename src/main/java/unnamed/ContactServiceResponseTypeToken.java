/*
 * Gson TypeToken for the raw ResponseBase type, whose getType() serves to parse replies in
 * ContactServiceActivity; keeps a reference to that activity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.message.ContactServiceActivity;

public class ContactServiceResponseTypeToken extends TypeToken<ResponseBase>{

    final ContactServiceActivity activity;

    public ContactServiceResponseTypeToken(ContactServiceActivity activity) {
        super();
        this.activity = activity;
    }
}
