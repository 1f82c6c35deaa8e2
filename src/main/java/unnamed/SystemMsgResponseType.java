/*
 * Gson TypeToken whose ResponseBase has Object and SystemMsg as type arguments, used to parse that
 * reply. It holds the SysMsgActivity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.SystemMsg;
import com.lanlelio.android.sixcity.ui.MySixCity.message.SysMsgActivity;

// 获取系统消息返回的JSON
public class SystemMsgResponseType extends TypeToken<ResponseBase<Object, SystemMsg>> {
  final SysMsgActivity activity;

  public SystemMsgResponseType(SysMsgActivity activity) {
    this.activity = activity;
  }
}
