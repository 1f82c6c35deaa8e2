/*
 * Gson type token for a raw ResponseBase, used for the cart-remove reply, whose handler reads only
 * success and message.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;

class CartRemoveResponseType extends TypeToken<ResponseBase>
{

    final ShoppingCartView owner;    
    CartRemoveResponseType(ShoppingCartView shoppingcartview){
    	owner=shoppingcartview;
    }
}
