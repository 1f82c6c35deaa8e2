/*
 * Gives Gson the raw ResponseBase type for parsing the buy-check reply that
 * ShoppingBrowserView.checkUrl requests.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;

class CrawlCheckTypeToken extends TypeToken<ResponseBase> {
	final ShoppingBrowserView browser;
	CrawlCheckTypeToken(ShoppingBrowserView browser) {
		this.browser = browser;
	}
}
