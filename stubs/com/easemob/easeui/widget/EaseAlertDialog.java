// Stand-in for the easemob EaseUI 2.x kit (com.easemob.easeui.widget.EaseAlertDialog), which is not served: a
// confirm dialog that reports OK as onResult(true) and cancel or back as onResult(false).
package com.easemob.easeui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class EaseAlertDialog extends AlertDialog implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    public interface AlertDialogUser {
        void onResult(boolean confirmed, Bundle bundle);
    }

    private final Bundle bundle;
    private final AlertDialogUser user;

    public EaseAlertDialog(Context context, int titleRes, int msgRes, Bundle bundle, AlertDialogUser user, boolean showCancel) {
        super(context);
        this.bundle = bundle;
        this.user = user;
        setTitle(titleRes);
        setMessage(context.getString(msgRes));
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
        if (showCancel)
            setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), this);
        setOnCancelListener(this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (user != null)
            user.onResult(which == BUTTON_POSITIVE, bundle);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (user != null)
            user.onResult(false, bundle);
    }
}
