/*
 * Gson type token describing ResponseBase with Object as its first type argument and Shipwaies as
 * its second. The subclass keeps the generic type readable at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.Shipwaies;
import com.lanlelio.android.sixcity.ui.MySixCity.order.SubmitDepotActivity;

public class SubmitDepotShipwaiesTypeToken extends TypeToken<ResponseBase<Object, Shipwaies>> {

    private final SubmitDepotActivity activity;

    public SubmitDepotShipwaiesTypeToken(SubmitDepotActivity activity) {
        this.activity = activity;
    }
}
