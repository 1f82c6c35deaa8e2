/*
 * Gson type token capturing ResponseBase<Object, WebClass> with its type arguments, keeping
 * WebClass as the second one; references a SearchSiteActicity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.WebClass;
import com.lanlelio.android.sixcity.ui.search.SearchSiteActicity;

public class SearchSiteResponseType extends TypeToken<ResponseBase<Object, WebClass>> {
	final SearchSiteActicity activity;

	public SearchSiteResponseType(SearchSiteActicity act) {
		super();
		this.activity = act;
	}

}
