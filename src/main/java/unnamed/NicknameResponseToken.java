/*
 * Gson TypeToken subclass whose generic superclass gives the raw ResponseBase type for parsing
 * NicknameActivity responses.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.NicknameActivity;

public class NicknameResponseToken extends TypeToken<ResponseBase> {
    final NicknameActivity activity;

    public NicknameResponseToken(NicknameActivity activity) {
        this.activity = activity;
    }
}
