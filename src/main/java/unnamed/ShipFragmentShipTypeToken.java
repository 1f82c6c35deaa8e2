/*
 * Gson type token for ResponseBase with Object as the first type argument and ShipList as the
 * second. Subclassing keeps the generic type readable at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.ShipList;
import com.lanlelio.android.sixcity.ui.MySixCity.order.ShipFragment;

public class ShipFragmentShipTypeToken extends TypeToken<ResponseBase<Object, ShipList>> {

    private final ShipFragment fragment;

    public ShipFragmentShipTypeToken(ShipFragment fragment) {
        this.fragment = fragment;
    }
}
