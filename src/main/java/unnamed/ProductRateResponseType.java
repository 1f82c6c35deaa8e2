/*
 * Gson type token for a ResponseBase whose list holds Rate objects and whose data is untyped, for
 * a ProductActivity's rate-list replies.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.Rate;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.common.ProductActivity;

public class ProductRateResponseType extends TypeToken<ResponseBase<Object, Rate>>
{

    final ProductActivity activity;

    public ProductRateResponseType(ProductActivity productactivity)
    {
        activity = productactivity;
    }
}
