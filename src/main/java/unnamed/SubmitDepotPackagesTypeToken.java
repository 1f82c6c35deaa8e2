/*
 * Gson type token describing ResponseBase with Object as its first type argument and Packages as
 * its second. The subclass keeps the generic type readable at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.Packages;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.order.SubmitDepotActivity;

public class SubmitDepotPackagesTypeToken extends TypeToken<ResponseBase<Object, Packages>> {

    private final SubmitDepotActivity activity;

    public SubmitDepotPackagesTypeToken(SubmitDepotActivity activity) {
        this.activity = activity;
    }
}
