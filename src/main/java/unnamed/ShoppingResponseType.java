/*
 * Gson type token for the raw ResponseBase type, with no type arguments, holding a
 * ShoppingWebActivity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.common.ShoppingWebActivity;

public class ShoppingResponseType extends TypeToken<ResponseBase> {
	final ShoppingWebActivity activity;

	public ShoppingResponseType(ShoppingWebActivity act) {
		super();
		this.activity = act;
	}

}
