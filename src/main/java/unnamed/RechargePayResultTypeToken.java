/*
 * Gson type token describing ResponseBase with PayResult as its first type argument and Object as
 * its second. The subclass keeps the generic type readable at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.PayResult;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.score.RechargeActivity;

public class RechargePayResultTypeToken extends TypeToken<ResponseBase<PayResult,Object>> {

    private final RechargeActivity activity;

    public RechargePayResultTypeToken(RechargeActivity activity) {
        this.activity = activity;
    }
}
