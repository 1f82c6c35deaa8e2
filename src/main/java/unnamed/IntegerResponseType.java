/*
 * Gson type token for ResponseBase<Integer, Object>; subclassing keeps the generic arguments
 * readable at runtime via getType(), and the activity field plays no part.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.FragmentTabActivity;

public class IntegerResponseType extends TypeToken<ResponseBase<Integer, Object>> {
	final FragmentTabActivity activity;

	public IntegerResponseType(FragmentTabActivity fragmenttabactivity)
    {
		super();
        activity = fragmenttabactivity;
    }
}
