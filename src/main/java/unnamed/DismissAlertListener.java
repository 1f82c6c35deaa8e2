/*
 * Closes the action dialog from its dismiss button, with no callback to the caller.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class DismissAlertListener implements View.OnClickListener {
    final AlertDialog dialog;

    DismissAlertListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
