/*
 * Gson type token for a ResponseBase whose data is a ProductModel; a ProductActivity passes its
 * getType() so Gson builds the data as that class.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ProductModel;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.common.ProductActivity;

public class ProductModelResponseType extends TypeToken<ResponseBase<ProductModel, Object>>
{

    final ProductActivity activity;

    public ProductModelResponseType(ProductActivity productactivity)
    {
        activity = productactivity;
    }
}
