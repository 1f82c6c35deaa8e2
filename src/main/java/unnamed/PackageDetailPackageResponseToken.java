/*
 * Gson type token for ResponseBase<Packages, Object>; TypeToken reads this generic type from the
 * subclass declaration, and the held detail activity does not affect it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.Packages;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.order.PackageDetailActivity;

/**
 * Response token for package data.
 * 
 */
public class PackageDetailPackageResponseToken extends TypeToken<ResponseBase<Packages, Object>> {
    
    final PackageDetailActivity activity;

    public PackageDetailPackageResponseToken(PackageDetailActivity activity) {
        this.activity = activity;
    }

}
