/*
 * A Gson TypeToken subclass that captures the generic type ResponseBase<AppInfo, Object> at
 * runtime, so a JSON reply can be deserialized into it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.MainActivity;
import com.lanlelio.android.sixcity.model.AppInfo;
import com.lanlelio.android.sixcity.model.ResponseBase;

public class AppInfoResponseType extends
		TypeToken<ResponseBase<AppInfo, Object>> {

	final MainActivity activity;

	public AppInfoResponseType(MainActivity activity) {
		super();
		this.activity = activity;
	}

}
