/*
 * Dialog confirm callback for MySetActivity: it logs out through the application singleton, using
 * the activity as Context, then finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.lanlelio.android.sixcity.LanlelioApp;
import com.lanlelio.android.sixcity.ui.MySixCity.MySetActivity;

public class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final MySetActivity activity;

    public LogoutConfirmListener(MySetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Logout runs before finish, so the activity passed as Context has not yet been finished.
        LanlelioApp.getInstance().logout((Context) activity);
        activity.finish();
    }
}
