/*
 * Gson type token for ResponseBase<PayResult, Object>, keeping the generic arguments readable at
 * runtime through getType(); the stored activity is not used.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.PayResult;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.pay.BasePayActivity;

public class PayResultResponseType extends TypeToken<ResponseBase<PayResult, Object>> {
	final BasePayActivity activity;

	public PayResultResponseType(BasePayActivity basepayactivity)
    {
		super();
        activity = basepayactivity;
    }
}
