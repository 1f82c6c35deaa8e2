/*
 * Gson type token for a ResponseBase whose list holds Rate objects, used by the cart view's
 * country rate request.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.Rate;
import com.lanlelio.android.sixcity.model.ResponseBase;

class RateListResponseType extends TypeToken<ResponseBase<Object, Rate>>
{
    final ShoppingCartView owner;
    
    RateListResponseType(ShoppingCartView shoppingcartview)
    {
    	owner=shoppingcartview;
    }
}
