/*
 * Gson TypeToken for a ResponseBase whose first type argument is OrderProblemCount and second is
 * Object. It is used to parse the count reply and keeps MyOrderActivity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.OrderProblemCount;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.order.MyOrderActivity;

// 获取问题订单数返回的JSON
public class MyOrderProblemCountType extends TypeToken<ResponseBase<OrderProblemCount, Object>> {
  final MyOrderActivity activity;

  public MyOrderProblemCountType(MyOrderActivity activity) {
    this.activity = activity;
  }
}
