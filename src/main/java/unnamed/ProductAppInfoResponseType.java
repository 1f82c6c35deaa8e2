/*
 * Gson type token for a ResponseBase carrying an AppInfo as its data, held by a ProductActivity;
 * getType() gives the full generic type for deserializing.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.AppInfo;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.common.ProductActivity;

public class ProductAppInfoResponseType extends TypeToken<ResponseBase<AppInfo, Object>>
{

    final ProductActivity activity;

    public ProductAppInfoResponseType(ProductActivity productactivity)
    {
        activity = productactivity;
    }
}
