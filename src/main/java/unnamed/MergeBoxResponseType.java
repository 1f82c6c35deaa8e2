/*
 * Gson TypeToken that fixes ResponseBase's two type arguments to Object and Packages for parsing
 * the reply. It also holds the MergeBoxActivity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.Packages;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.order.MergeBoxActivity;

// 获取合箱情况返回的JSON
public class MergeBoxResponseType extends TypeToken<ResponseBase<Object, Packages>> {
  final MergeBoxActivity activity;

  public MergeBoxResponseType(MergeBoxActivity activity) {
    this.activity = activity;
  }
}
