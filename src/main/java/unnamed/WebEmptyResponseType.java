/*
 * Gson type token for a raw ResponseBase, held by ShoppingWebActivity, for replies where no data
 * or list type is declared.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.common.ShoppingWebActivity;

public class WebEmptyResponseType extends TypeToken<ResponseBase>
{

    final ShoppingWebActivity activity;

    public WebEmptyResponseType(ShoppingWebActivity shoppingwebactivity)
    {
        activity = shoppingwebactivity;
    }
}
