/*
 * Gson type token for ResponseBase<AddressInfo, Object>; TypeToken reads this generic type from
 * the subclass declaration, and the held fragment does not affect it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.AddressInfo;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.order.PackageFragment;

/**
 * Response token for load address.
 * 
 */
public class PackageFragmentAddressResponseToken extends TypeToken<ResponseBase<AddressInfo, Object>> {
    
    final PackageFragment fragment;

    public PackageFragmentAddressResponseToken(PackageFragment fragment) {
        this.fragment = fragment;
    }

}
