/*
 * Gson type token for ResponseBase with Box as the first type argument and Object as the second.
 * Subclassing keeps the generic type readable at runtime.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.Box;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.order.SubmitDepotActivity;

public class SubmitDepotBoxTypeToken extends TypeToken<ResponseBase<Box, Object>> {

    private final SubmitDepotActivity activity;

    public SubmitDepotBoxTypeToken(SubmitDepotActivity activity) {
        this.activity = activity;
    }
}
