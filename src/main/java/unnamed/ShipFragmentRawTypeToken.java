/*
 * Gson type token for the raw ResponseBase type. No type arguments are captured, so Gson receives
 * no element types.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.order.ShipFragment;

public class ShipFragmentRawTypeToken extends TypeToken<ResponseBase>{

    private final ShipFragment fragment;

    public ShipFragmentRawTypeToken(ShipFragment fragment) {
        this.fragment = fragment;
    }
}
