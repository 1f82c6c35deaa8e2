/*
 * Gson TypeToken fixing ResponseBase's type arguments to Object and SericeMsg, so Gson can build
 * the typed reply. It also keeps the SysMsgActivity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.SericeMsg;
import com.lanlelio.android.sixcity.ui.MySixCity.message.SysMsgActivity;

// 获取服务消息返回的JSON
public class ServiceMsgResponseType extends TypeToken<ResponseBase<Object, SericeMsg>> {
  final SysMsgActivity activity;

  public ServiceMsgResponseType(SysMsgActivity activity) {
    this.activity = activity;
  }
}
