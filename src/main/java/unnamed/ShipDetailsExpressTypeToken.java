/*
 * Gson type token describing ResponseBase with ExpressModel as its first type argument and Object
 * as its second. The subclass keeps the generic type readable at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ExpressModel;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.order.ShipDetailsActivity;

public class ShipDetailsExpressTypeToken extends TypeToken<ResponseBase<ExpressModel, Object>> {

    private final ShipDetailsActivity activity;

    public ShipDetailsExpressTypeToken(ShipDetailsActivity activity) {
        this.activity = activity;
    }
}
