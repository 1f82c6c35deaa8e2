/*
 * Broadcast receiver that hands the WXUserInfo in a received intent's WX_USERINFO extra to the
 * LoginActivity.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanlelio.android.sixcity.model.WXUserInfo;
import com.lanlelio.android.sixcity.ui.login.LoginActivity;

//微信登录
public class WeChatUserInfoReceiver extends BroadcastReceiver {

	final LoginActivity activity;

	private WeChatUserInfoReceiver(LoginActivity act) {
		super();
		activity = act;
	}

	/**
	 * Only the activity argument is kept.
	 */
	public WeChatUserInfoReceiver(LoginActivity act, LoginMethodsResponseType marker) {
		this(act);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A null intent is skipped, but a missing extra passes null to the activity.
		if (intent != null) {
			WXUserInfo userInfo = (WXUserInfo) intent
					.getSerializableExtra("WX_USERINFO");
			LoginActivity.handleWeChatUserInfo(activity, userInfo);
		}
	}

}
