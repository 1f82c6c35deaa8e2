/*
 * Gson TypeToken subclass that captures ResponseBase<BindModel, Object> through its generic
 * superclass, so the nested type arguments survive erasure when MySetActivity parses responses.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.BindModel;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.MySetActivity;

public class BindModelResponseToken extends TypeToken<ResponseBase<BindModel, Object>> {
	final MySetActivity activity;

	public BindModelResponseToken(MySetActivity activity) {
		this.activity = activity;
	}
}
