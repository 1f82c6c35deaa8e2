/*
 * Gson type token for ResponseBase<Object, PayMethod>, keeping the generic arguments readable at
 * runtime through getType(); the stored activity is not used.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.PayMethod;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.pay.BasePayActivity;

public class PayMethodResponseType extends TypeToken<ResponseBase<Object, PayMethod>> {
	final BasePayActivity activity;

	public PayMethodResponseType(BasePayActivity basepayactivity)
    {
		super();
        activity = basepayactivity;
    }
}
