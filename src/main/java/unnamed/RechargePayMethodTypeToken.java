/*
 * Gson type token describing ResponseBase with Object as its first type argument and PayMethod as
 * its second. The subclass keeps the generic type readable at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.PayMethod;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.score.RechargeActivity;

public class RechargePayMethodTypeToken extends TypeToken<ResponseBase<Object, PayMethod>> {

    private final RechargeActivity activity;

    public RechargePayMethodTypeToken(RechargeActivity activity) {
        this.activity = activity;
    }
}
