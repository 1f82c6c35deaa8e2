/*
 * Gson type token for the raw ResponseBase type. It carries no type arguments, so Gson receives no
 * element types.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.order.ShipDetailsActivity;

public class ShipDetailsRawTypeTokenAlt extends TypeToken<ResponseBase> {

    private final ShipDetailsActivity activity;

    public ShipDetailsRawTypeTokenAlt(ShipDetailsActivity activity) {
        this.activity = activity;
    }
}
