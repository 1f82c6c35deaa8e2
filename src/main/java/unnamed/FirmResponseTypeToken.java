/*
 * Captures the generic type ResponseBase<Object, FirmModel> for Gson, which reads it from this
 * subclass's superclass signature; the given activity is kept as a field.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.FirmModel;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.ShoppingCart.SelectExpressActivity;

public class FirmResponseTypeToken extends TypeToken<ResponseBase<Object, FirmModel>> {
    final SelectExpressActivity activity;

    public FirmResponseTypeToken(SelectExpressActivity activity) {
        this.activity = activity;
    }
}
