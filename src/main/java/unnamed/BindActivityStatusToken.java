/*
 * Gson TypeToken subclass whose generic superclass gives the raw ResponseBase type for
 * deserializing BindActivity responses.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.BindActivity;

public class BindActivityStatusToken extends TypeToken<ResponseBase> {
    final BindActivity activity;

    public BindActivityStatusToken(BindActivity activity) {
        this.activity = activity;
    }
}
