/*
 * Reports a failed account registration on the UI thread: it dismisses LoginActivity's progress
 * dialog, shows a toast chosen by the error code, and finishes the activity.
 */
package unnamed;

import android.widget.Toast;

import com.lanlelio.android.sixcity.ui.service.LoginActivity;

class RegisterResultRunnable implements Runnable {

    final LoginCallback holder;
    final int           errorCode;
    final String        errorMessage;

    RegisterResultRunnable(LoginCallback holder, int errorCode, String errorMessage) {
        this.holder = holder;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        if (!holder.activity.isFinishing()) {
            LoginActivity.getProgressDialog(holder.activity).dismiss();
        }
        // Each of the four listed codes gets its own fixed message. Any other code, such as -1,
        // falls through to the generic text followed by errorMessage.
        if (errorCode == -1001) {
            // Toasts use the application context, so they can still show after finish() below
            // closes the activity.
            Toast.makeText(holder.activity.getApplicationContext(), "网络不可用",
                            Toast.LENGTH_SHORT).show();
        } else if (errorCode == -1015) {
            Toast.makeText(holder.activity.getApplicationContext(), "用户已存在",
                            Toast.LENGTH_SHORT).show();
        } else if (errorCode == -1021) {
            Toast.makeText(holder.activity.getApplicationContext(), "无开放注册权限",
                            Toast.LENGTH_SHORT).show();
        } else if (errorCode == -1025) {
            Toast.makeText(holder.activity.getApplicationContext(), "用户名非法",
                            Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(holder.activity.getApplicationContext(), "注册失败：" + errorMessage,
                            Toast.LENGTH_SHORT).show();
        }
        holder.activity.finish();
    }
}
