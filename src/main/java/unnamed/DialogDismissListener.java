/*
 * Dialog button callback for MySetActivity that only dismisses the dialog; the stored activity is
 * not touched.
 */
package unnamed;

import android.content.DialogInterface;

import com.lanlelio.android.sixcity.ui.MySixCity.MySetActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    final MySetActivity activity;

    public DialogDismissListener(MySetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
