/*
 * Gson type token for a raw ResponseBase with no type arguments, so no element types are supplied
 * for its data or list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.common.ProductActivity;

public class ProductEmptyResponseType extends TypeToken<ResponseBase>
{

    final ProductActivity activity;

    public ProductEmptyResponseType(ProductActivity productactivity)
    {
        activity = productactivity;
    }
}
