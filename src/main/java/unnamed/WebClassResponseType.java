/*
 * Gson type token for ResponseBase<Object, WebClass>, keeping the generic arguments readable at
 * runtime through getType(); the stored activity is not used.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.WebClass;
import com.lanlelio.android.sixcity.ui.FragmentTabActivity;

public class WebClassResponseType extends TypeToken<ResponseBase<Object, WebClass>> {
	final FragmentTabActivity activity;

	public WebClassResponseType(FragmentTabActivity fragmenttabactivity)
    {
		super();
        activity = fragmenttabactivity;
    }
}
