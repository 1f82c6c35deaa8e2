/*
 * Gson type token for a ResponseBase whose list holds ShopingCart entries, used by the cart view's
 * cart-list request.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.ShopingCart;

class CartListResponseType extends TypeToken<ResponseBase<Object, ShopingCart>>
{
    final ShoppingCartView owner;
    
    CartListResponseType(ShoppingCartView shoppingcartview)
    {
            owner = shoppingcartview;
    }
}
