/*
 * Gson TypeToken capturing ResponseBase<Object, AddressInfo>, so a parser given getType() keeps
 * the AddressInfo type argument that erasure would drop; keeps a reference to
 * AddressManageActivity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.AddressInfo;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.address.AddressManageActivity;

public class AddressResponseTypeToken extends TypeToken<ResponseBase<Object, AddressInfo>> {
    final AddressManageActivity activity;

    public AddressResponseTypeToken(AddressManageActivity activity) {
        this.activity = activity;
    }
}
