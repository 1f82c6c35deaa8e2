/*
 * Gson type token capturing ResponseBase<Integer, Object> with its type arguments, so the first is
 * read as Integer; holds a ShoppingWebActivity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.common.ShoppingWebActivity;

public class ShoppingIntResponseType extends
		TypeToken<ResponseBase<Integer, Object>> {
	final ShoppingWebActivity activity;

	public ShoppingIntResponseType(ShoppingWebActivity act) {
		super();
		this.activity = act;
	}
}
