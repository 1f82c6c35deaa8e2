/*
 * Gives Gson the generic type ResponseBase<Integer, Object>, so the cart count reply is parsed
 * with Integer data.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;

class CartCountTypeToken extends TypeToken<ResponseBase<Integer, Object>> {
	final ShoppingBrowserView browser;
	CartCountTypeToken(ShoppingBrowserView browser) {
		this.browser = browser;
	}
}
