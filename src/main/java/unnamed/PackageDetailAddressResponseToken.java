/*
 * Gson type token for ResponseBase<AddressInfo, Object>; TypeToken reads this generic type from
 * the subclass declaration, and the held detail activity does not affect it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.AddressInfo;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.order.PackageDetailActivity;

/**
 * Response token for address data.
 * 
 */
public class PackageDetailAddressResponseToken extends TypeToken<ResponseBase<AddressInfo, Object>> {
    
    final PackageDetailActivity activity;

    public PackageDetailAddressResponseToken(PackageDetailActivity activity) {
        this.activity = activity;
    }

}
