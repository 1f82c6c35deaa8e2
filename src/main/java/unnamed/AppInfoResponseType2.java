/*
 * Gson type token for a ResponseBase whose data is an AppInfo; the cart view passes its getType()
 * when it requests app info.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.AppInfo;
import com.lanlelio.android.sixcity.model.ResponseBase;

class AppInfoResponseType2 extends TypeToken<ResponseBase<AppInfo, Object>>
{

    final ShoppingCartView owner;

    AppInfoResponseType2(ShoppingCartView shoppingcartview)
    {
        owner = shoppingcartview;
    }
}
