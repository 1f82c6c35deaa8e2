/*
 * Listens to the chat connection. It ignores connects and moves every disconnect onto the UI
 * thread, where DisconnectRunnable decides by error code whether to log out.
 */
package unnamed;

import com.easemob.EMConnectionListener;
import com.lanlelio.android.sixcity.ui.service.BaseServiceActivity;

public class ConnectionListener implements EMConnectionListener {
    final BaseServiceActivity activity;

    public ConnectionListener(BaseServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected(final int error) {
        // The error code is handed on unchanged.
        activity.runOnUiThread(new DisconnectRunnable(this, error));
    }
}
