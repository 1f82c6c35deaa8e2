/*
 * Receives download progress messages on the thread that created it and moves the dialog's
 * progress bar, closing the dialog when the progress reaches 100.
 */
package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

final class ProgressHandler extends Handler {
    final ProgressBar progressBar;
    final Dialog dialog;

    ProgressHandler(ProgressBar progressBar, Dialog dialog) {
        this.progressBar = progressBar;
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only what == 1 is handled, with arg1 as the bar's progress. Only an arg1 of exactly 100
        // dismisses, so 99 leaves the dialog open.
        if (msg.what == 1) {
            progressBar.setProgress(msg.arg1);
            if (msg.arg1 == 100) {
                dialog.dismiss();
            }
        }
    }
}
