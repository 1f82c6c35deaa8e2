/*
 * Gives Gson the raw ResponseBase type for parsing the api/MapData reply that fills
 * ShoppingBrowserView's host list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;

class MapDataTypeToken extends TypeToken<ResponseBase> {
	final ShoppingBrowserView browser;
	MapDataTypeToken(ShoppingBrowserView browser) {
		this.browser = browser;
	}
}
