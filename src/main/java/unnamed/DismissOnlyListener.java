/*
 * Closes the message dialog when its confirm button is tapped; nothing else is notified.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

final class DismissOnlyListener implements View.OnClickListener {
    final Dialog dialog;

    DismissOnlyListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
