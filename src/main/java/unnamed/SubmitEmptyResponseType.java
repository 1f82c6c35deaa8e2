/*
 * Gson type token for a raw ResponseBase, held by SubmitOrderActivity, for replies parsed without
 * declared data or list types.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.ShoppingCart.SubmitOrderActivity;

public class SubmitEmptyResponseType extends TypeToken<ResponseBase>
{

    final SubmitOrderActivity activity;

    public SubmitEmptyResponseType(SubmitOrderActivity submitorderactivity)
    {
        activity = submitorderactivity;
    }
}
