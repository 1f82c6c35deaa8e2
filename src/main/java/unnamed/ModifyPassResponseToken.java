/*
 * Gson TypeToken subclass whose generic superclass gives the raw ResponseBase type for parsing
 * ModifyPassActivity responses.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.ModifyPassActivity;

public class ModifyPassResponseToken extends TypeToken<ResponseBase> {
    final ModifyPassActivity activity;

    public ModifyPassResponseToken(ModifyPassActivity activity) {
        this.activity = activity;
    }
}
