/*
 * Handles the action dialog's negative button: it notifies the listener, if any, while the dialog
 * is still showing, then dismisses it.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class NegativeClickListener implements View.OnClickListener {
    final DialogActionListener listener;
    final AlertDialog dialog;

    NegativeClickListener(DialogActionListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onNegative();
        dialog.dismiss();
    }
}
