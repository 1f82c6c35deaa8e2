/*
 * Gson type token for ResponseBase<Object, Packages>; TypeToken reads this generic type from the
 * subclass declaration, and the held fragment does not affect it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.Packages;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.order.PackageFragment;

/**
 * Response token for load package list.
 * 
 */
public class PackageFragmentPackageResponseToken extends TypeToken<ResponseBase<Object, Packages>> {
    
    final PackageFragment fragment;

    public PackageFragmentPackageResponseToken(PackageFragment fragment) {
        this.fragment = fragment;
    }

}
