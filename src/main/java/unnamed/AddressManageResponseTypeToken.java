/*
 * Gson TypeToken for the raw ResponseBase type, whose getType() serves to parse replies for
 * AddressManageActivity; keeps a reference to that activity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.address.AddressManageActivity;

public class AddressManageResponseTypeToken extends TypeToken<ResponseBase> {
    final AddressManageActivity activity;

    public AddressManageResponseTypeToken(AddressManageActivity activity) {
        super();
        this.activity = activity;
    }
}
