/*
 * Handles the confirm button: it dismisses the dialog first, then notifies the callback if one was
 * given.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class DismissCallbackListener implements View.OnClickListener {
    final Dialog dialog;
    final DialogCallback callback;

    DismissCallbackListener(Dialog dialog, DialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (callback != null) callback.onConfirmed();
    }
}
