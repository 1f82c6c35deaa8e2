/*
 * Gson type token for ResponseBase with Object as the first type argument and CountryFirm as the
 * second. Subclassing lets Gson read the full generic type at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.CountryFirm;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.ShoppingCart.FirmActivity;

public class FirmCountryTypeToken extends TypeToken<ResponseBase<Object, CountryFirm>> {

    private final FirmActivity activity;

    public FirmCountryTypeToken(FirmActivity activity) {
        this.activity = activity;
    }
}
