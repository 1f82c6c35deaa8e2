/*
 * Captures the raw ResponseBase type in a Gson TypeToken subclass, so getType() can be handed to a
 * JSON parser for AddressAddActivity; keeps a reference to that activity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.address.AddressAddActivity;

public class AddressAddResponseTypeToken extends TypeToken<ResponseBase> {

    final AddressAddActivity activity;

    public AddressAddResponseTypeToken(AddressAddActivity activity) {
        super();
        this.activity = activity;
    }
}
