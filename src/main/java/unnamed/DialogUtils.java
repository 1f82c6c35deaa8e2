/*
 * Builds and shows dialogs: a confirm dialog, a message dialog, a bottom action sheet, a notice
 * and a download progress dialog. Each method inflates a layout, sizes the window and hands button
 * clicks to small listener classes. Those listeners dismiss the dialog and, where one is given,
 * forward to a caller callback. The download dialog wires a progress handler, a download helper, a
 * click listener and a back-key listener around the same views. Progress messages then move its
 * bar, and back cancels the download.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;

public class DialogUtils {

    public static void showConfirmDialog(Context context, String title, String confirm, final DialogCallback callback) {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_normal, null);
        dialog.setContentView(v);
        final WindowManager.LayoutParams params = dialog.getWindow()
                .getAttributes();
        // Integer division runs first, so a 1080-pixel screen gives 360*2 = 720 and a 1000-pixel
        // screen gives 333*2 = 666, about two thirds.
        params.width = AppUtils.getScreenWidth() / 3 * 2;
        dialog.onWindowAttributesChanged(params);
        TextView titleView = (TextView) v.findViewById(R.id.title);
        TextView cancel = (TextView) v.findViewById(R.id.btn_cancel);
        TextView confirmView = (TextView) v.findViewById(R.id.btn_confirm);
        // A null or empty label keeps the layout's own confirm text.
        if (!TextUtils.isEmpty(confirm)) {
            confirmView.setText(confirm);
        }
        titleView.setText(title);
        // Cancel only dismisses, while confirm dismisses and then runs the callback, which may be
        // null. Touching outside also dismisses without the callback.
        cancel.setOnClickListener(new DismissDialogListener(dialog));
        confirmView.setOnClickListener(new DismissCallbackListener(dialog, callback));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public static void showMessageDialog(Context context, String title) {
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_normal, null);
        dialog.setContentView(v);
        final WindowManager.LayoutParams params = dialog.getWindow()
                .getAttributes();
        params.width = AppUtils.getScreenWidth() / 3 * 2;
        dialog.onWindowAttributesChanged(params);
        TextView titleView = (TextView) v.findViewById(R.id.title);
        // Only the confirm button gets a listener here, and it just dismisses.
        v.findViewById(R.id.button_divider).setVisibility(View.GONE);
        TextView confirm = (TextView) v.findViewById(R.id.btn_confirm);
        titleView.setText(title);
        confirm.setOnClickListener(new DismissOnlyListener(dialog));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public static void showActionDialog(final Activity activity, String clipboard, DialogActionListener dialogActionListener) {
        final AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        View view = LayoutInflater.from(activity).inflate(R.layout.action_layout, null);
        TextView positive = (TextView) view.findViewById(R.id.positive);
        TextView negative = (TextView) view.findViewById(R.id.negative);
        TextView copyBtn = (TextView) view.findViewById(R.id.copy);
        TextView dismiss = (TextView) view.findViewById(R.id.dismiss);
        positive.setOnClickListener(new PositiveClickListener(dialogActionListener, alertDialog));
        negative.setOnClickListener(new NegativeClickListener(dialogActionListener, alertDialog));
        copyBtn.setOnClickListener(new CopyClipboardListener(activity, clipboard, alertDialog));
        dismiss.setOnClickListener(new DismissAlertListener(alertDialog));
        // Window attributes and content are set after show. An AlertDialog fills its window with
        // its own layout when first shown, which would overwrite a content view set earlier.
        alertDialog.show();
        WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
        // The sheet is docked to the bottom and made as wide as the display.
        params.gravity = Gravity.BOTTOM;
        params.width = activity.getWindowManager().getDefaultDisplay().getWidth();
        alertDialog.getWindow().setAttributes(params);
        alertDialog.getWindow().setContentView(view);
    }

    public static void showNoticeDialog(Context context) {
        // dismissBuyTip runs before any view is inflated, so it takes effect even if showing then
        // fails.
        if (!PrefsCache.shouldShowBuyTip()) {
            return;
        }
        PrefsCache.dismissBuyTip();
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_buy, null);
        final Dialog noticeDialog = new Dialog(context, R.style.Dialog);
        noticeDialog.setContentView(contentView);
        noticeDialog.getWindow().setGravity(Gravity.RIGHT | Gravity.BOTTOM);
        noticeDialog.setCanceledOnTouchOutside(true);
        noticeDialog.setCancelable(true);
        noticeDialog.show();
    }

    public static void showDownloadDialog(Context context) {
        View target = LayoutInflater.from(context).inflate(R.layout.boost_dialog, null);
        final Dialog downloadDialog = new Dialog(context, R.style.Dialog);
        downloadDialog.setContentView(target);
        final TextView status = (TextView) target.findViewById(R.id.status);
        final TextView download = (TextView) target.findViewById(R.id.btn_download);
        final View divider = target.findViewById(R.id.divider);
        final ProgressBar progressBar = (ProgressBar) target.findViewById(R.id.progress_bar);
        // The handler's no-argument constructor binds it to the calling thread's looper. This
        // method must therefore run on the UI thread, so that the bar and dialog updates happen
        // there.
        final ProgressHandler handler = new ProgressHandler(progressBar, downloadDialog);
        // The helper receives the handler. The click listener below calls its startDownload, and
        // the back-key listener calls its cancelDownload.
        final DownloadHelper downloader = new DownloadHelper(context, handler);
        download.setOnClickListener(new DownloadClickListener(status, download,progressBar,divider,downloader));
        WindowManager.LayoutParams params = downloadDialog.getWindow().getAttributes();
        params.width = AppUtils.getScreenWidth() / 3 * 2;
        downloadDialog.onWindowAttributesChanged(params);
        downloadDialog.getWindow().setGravity(Gravity.CENTER);
        // Outside taps cannot close the dialog, but back can, and BackKeyListener cancels the
        // download before the dialog closes.
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCancelable(true);
        downloadDialog.setOnKeyListener(new BackKeyListener(downloader));
        downloadDialog.show();
    }
}
