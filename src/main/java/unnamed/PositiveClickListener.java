/*
 * Handles the action dialog's positive button: it calls onPositive, if a listener was given,
 * before dismissing, so the dialog is still up during the call.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class PositiveClickListener implements View.OnClickListener {
    final DialogActionListener listener;
    final AlertDialog dialog;

    PositiveClickListener(DialogActionListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onPositive();
        dialog.dismiss();
    }
}
