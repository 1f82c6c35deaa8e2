/*
 * Gson TypeToken capturing the raw ResponseBase type, so Gson knows what object to build from a
 * reply. It holds a DepotPayActivity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.order.DepotPayActivity;

public class DepotPayOrderResponseType extends TypeToken<ResponseBase> {
  final DepotPayActivity activity;

  public DepotPayOrderResponseType(DepotPayActivity activity) {
    this.activity = activity;
  }
}
