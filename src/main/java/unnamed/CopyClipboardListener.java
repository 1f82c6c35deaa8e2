/*
 * Handles the copy button of the action dialog: it puts the trimmed text on the clipboard, shows a
 * toast with the result, and closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lanlelio.android.sixcity.R;

final class CopyClipboardListener implements View.OnClickListener {
    final Activity activity;
    final String text;
    final AlertDialog dialog;

    CopyClipboardListener(Activity activity, String text, AlertDialog dialog) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // If the clipboard service is missing, or the text is null or empty, the failure toast is
        // shown.
        if (cmb != null && !TextUtils.isEmpty(text)) {
            cmb.setText(text.trim());
            AppUtils.showToastResource(R.string.copy_success);
        } else {
            AppUtils.showToastResource(R.string.copy_failure);
        }
        // This runs on both branches, so the dialog closes whether or not copying worked.
        dialog.dismiss();
    }
}
