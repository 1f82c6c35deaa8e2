/*
 * Gson type token for ResponseBase<ScoreBalance, Object>, keeping the generic arguments readable
 * at runtime through getType(); the stored activity is not used.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.ScoreBalance;
import com.lanlelio.android.sixcity.pay.BasePayActivity;

public class ScoreBalanceResponseType extends TypeToken<ResponseBase<ScoreBalance, Object>> {
	final BasePayActivity activity;

	public ScoreBalanceResponseType(BasePayActivity basepayactivity)
    {
		super();
        activity = basepayactivity;
    }
}
