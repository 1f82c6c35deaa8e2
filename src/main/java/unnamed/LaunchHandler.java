/*
 * Runs the launch-screen transition when a message arrives. It opens FragmentTabActivity, and if
 * the message carries a non-empty product id it also opens that product, then it finishes the
 * launch activity. It does nothing if MainActivity reports the activity as no longer active, so a
 * late message cannot start screens from a closed activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lanlelio.android.sixcity.MainActivity;
import com.lanlelio.android.sixcity.ui.FragmentTabActivity;

/**
 * 
 * 启动界面 Handler
 */
public class LaunchHandler extends Handler {

	final MainActivity activity;

	public LaunchHandler(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		if (MainActivity.isActive(activity)) {
			
			// 跳转主页
			Intent intent = new Intent(activity, FragmentTabActivity.class);
			activity.startActivity(intent);
			
			
			// The message obj must be a String or null; any other type makes this cast throw
			// ClassCastException. MessageSender puts its string here.
			String pl_id = (String) msg.obj;
			// A null or empty id skips the product screen, so only the main tab screen opens.
			if(!TextUtils.isEmpty(pl_id)){
				AppNavigator.startProduct(activity, null, pl_id, 4);
			}
			
			// Finishing the launch activity keeps Back from returning to it.
			activity.finish();
		}
	}

}
