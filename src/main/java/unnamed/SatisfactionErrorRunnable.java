/*
 * On a failed rating, dismisses the SatisfactionActivity progress dialog if it exists and is
 * showing, then toasts rater_failed. Unlike the success path, it leaves the activity open.
 */
package unnamed;

import android.widget.Toast;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.service.SatisfactionActivity;

class SatisfactionErrorRunnable implements Runnable {

    final SatisfactionCallback parent;

    SatisfactionErrorRunnable(SatisfactionCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // The null and isShowing checks let this run even when no dialog was created or the dialog
        // is already gone.
        if (SatisfactionActivity.getProgressDialog(parent.parent.activity) != null
                        && SatisfactionActivity.getProgressDialog(parent.parent.activity)
                                        .isShowing()) {
            SatisfactionActivity.getProgressDialog(parent.parent.activity).dismiss();
        }
        Toast.makeText(parent.parent.activity.getApplicationContext(), R.string.rater_failed,
                        Toast.LENGTH_SHORT).show();
    }
}
