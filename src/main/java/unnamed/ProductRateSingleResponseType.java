/*
 * Gson type token for a ResponseBase whose data is a single Rate and whose list is untyped, the
 * reverse of the rate-list form.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.Rate;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.common.ProductActivity;

public class ProductRateSingleResponseType extends TypeToken<ResponseBase<Rate, Object>>
{

    final ProductActivity activity;

    public ProductRateSingleResponseType(ProductActivity productactivity)
    {
        activity = productactivity;
    }
}
