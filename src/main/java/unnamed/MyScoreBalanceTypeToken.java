/*
 * Gson type token describing ResponseBase with ScoreBalance as its first type argument and Object
 * as its second. The subclass keeps the generic type readable at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.ScoreBalance;
import com.lanlelio.android.sixcity.ui.MySixCity.score.MyScoreActivity;

public class MyScoreBalanceTypeToken extends TypeToken<ResponseBase<ScoreBalance, Object>> {

    private final MyScoreActivity activity;

    public MyScoreBalanceTypeToken(MyScoreActivity activity) {
        this.activity = activity;
    }
}
