/*
 * Gson type token for a ResponseBase whose data is an OrderSave, held by a SubmitOrderActivity;
 * getType() yields the full parameterized type for parsing.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.OrderSave;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.ShoppingCart.SubmitOrderActivity;

public class OrderSaveResponseType extends TypeToken<ResponseBase<OrderSave, Object>>
{

    final SubmitOrderActivity activity;

    public OrderSaveResponseType(SubmitOrderActivity submitorderactivity)
    {
        activity = submitorderactivity;
    }
}
