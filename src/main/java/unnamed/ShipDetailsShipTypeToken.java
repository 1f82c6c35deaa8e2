/*
 * Gson type token describing ResponseBase with ShipList as its first type argument and Object as
 * its second. The subclass keeps the generic type readable at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.ShipList;
import com.lanlelio.android.sixcity.ui.MySixCity.order.ShipDetailsActivity;

public class ShipDetailsShipTypeToken extends TypeToken<ResponseBase<ShipList,Object>>{

    private final ShipDetailsActivity activity;

    public ShipDetailsShipTypeToken(ShipDetailsActivity activity) {
        this.activity = activity;
    }
}
