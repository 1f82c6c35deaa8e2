/*
 * Gson type token capturing ResponseBase<Object, WebClass> with its type arguments, so WebClass is
 * kept as the second one; references a FragmentHome.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.WebClass;
import com.lanlelio.android.sixcity.ui.home.FragmentHome;

public class HomeResponseType extends
		TypeToken<ResponseBase<Object, WebClass>> {
	final FragmentHome home;

	public HomeResponseType(FragmentHome act) {
		super();
		this.home = act;
	}

}
