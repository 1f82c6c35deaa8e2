/*
 * Gson type token for ResponseBase<PayResult, Object>, the same type as PayResultResponseType but
 * held by ReplenishmentActivity; the activity field plays no part in the type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.PayResult;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.pay.ReplenishmentActivity;

public class ReplenishmentResponseType extends TypeToken<ResponseBase<PayResult, Object>> {
	final ReplenishmentActivity activity;

	public ReplenishmentResponseType(ReplenishmentActivity replenishmentactivity)
    {
		super();
        activity = replenishmentactivity;
    }
}
