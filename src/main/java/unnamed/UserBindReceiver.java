/*
 * Handles a broadcast that carries a serialized WXUserInfo under the WX_USERINFO extra and stores
 * it on UserBindActivity. When the stored value is present, the receiver clears the authorizing
 * flag and calls invokeBindWechat. If the extra is missing, null is stored and nothing else
 * happens.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanlelio.android.sixcity.model.WXUserInfo;
import com.lanlelio.android.sixcity.ui.MySixCity.UserBindActivity;

public class UserBindReceiver extends BroadcastReceiver {
    final UserBindActivity activity;

    private UserBindReceiver(UserBindActivity activity) {
        super();
        this.activity = activity;
    }

    // the second argument is not used
    public UserBindReceiver(UserBindActivity activity, UserBindCityTypeToken ignored) {
        this(activity);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            UserBindActivity.setWxUserInfo(activity, (WXUserInfo) intent.getSerializableExtra("WX_USERINFO"));
            if (UserBindActivity.getWxUserInfo(activity) != null) {
                // Cleared before binding so the activity is no longer marked as authorizing when
                // invokeBindWechat runs.
                UserBindActivity.setAuthorizing(activity, false);
                UserBindActivity.invokeBindWechat(activity);
            }
        }
    }
}
