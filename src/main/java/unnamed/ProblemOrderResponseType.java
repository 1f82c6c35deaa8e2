/*
 * Gson TypeToken for a ResponseBase with ProblemOrder as its first type argument and Object as its
 * second. It is used to parse that reply and holds MyOrderActivity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ProblemOrder;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.order.MyOrderActivity;

// 问题订单返回的JSON
public class ProblemOrderResponseType extends TypeToken<ResponseBase<ProblemOrder, Object>> {
  final MyOrderActivity activity;

  public ProblemOrderResponseType(MyOrderActivity activity) {
    this.activity = activity;
  }
}
