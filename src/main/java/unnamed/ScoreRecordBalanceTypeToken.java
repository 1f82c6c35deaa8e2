/*
 * Gson type token describing ResponseBase with Object as its first type argument and Balance as
 * its second. The subclass keeps the generic type readable at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.Balance;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.score.ScoreRecordActivity;

public class ScoreRecordBalanceTypeToken extends TypeToken<ResponseBase<Object,Balance>>{

    private final ScoreRecordActivity activity;

    public ScoreRecordBalanceTypeToken(ScoreRecordActivity activity) {
        this.activity = activity;
    }
}
