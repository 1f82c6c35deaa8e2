/*
 * Gson type token for a ResponseBase whose data is an Integer, kept by a ProductActivity for
 * parsing replies that carry one integer.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.common.ProductActivity;

public class ProductIntegerResponseType extends TypeToken<ResponseBase<Integer, Object>>
{

    final ProductActivity activity;

    public ProductIntegerResponseType(ProductActivity productactivity)
    {
        activity = productactivity;
    }
}
