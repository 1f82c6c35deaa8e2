/*
 * Keeps one loading dialog for the whole app in a static field. The show methods build it on first
 * use and reapply the cancel settings on every call. dismissLoading closes it and clears the
 * field, so the next show builds a new dialog. BackKeyListener2 calls dismissLoading when back is
 * pressed.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;

public class LoadingDialogHelper
{
  private static AlertDialog loadingDialog = null;
  /**
   * Points at the message view of the most recently built dialog and is replaced each time a new
   * dialog is built.
   */
  public static TextView messageView;

  public static void dismissLoading()
  {
    // The field is cleared only when the dialog is showing; a built dialog that is not showing
    // stays cached and is reused.
    if ((loadingDialog != null) && (loadingDialog.isShowing()))
    {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
  }

  public static Dialog showLoading(Activity activity, boolean nonCancelable)
  {
    return showLoadingWithMessage(activity, activity.getString(R.string.loading), nonCancelable);
  }

  public static Dialog showLoadingWithMessage(Activity activity, String message, boolean nonCancelable)
  {
    // An existing dialog keeps the message it was built with; only the settings below are
    // reapplied.
    if (loadingDialog == null)
    {
      loadingDialog = new AlertDialog.Builder(activity).create();
      View view = LayoutInflater.from(activity).inflate(R.layout.customprogressdialog, null);
      ImageView imageView = (ImageView)view.findViewById(R.id.loading_image);
      messageView = (TextView)view.findViewById(R.id.loading_msg);
      if (TextUtils.isEmpty(message))
        messageView.setVisibility(View.GONE);
      else
        messageView.setVisibility(View.VISIBLE);
      messageView.setText(message);
      // The custom view is set after show(), because AlertDialog installs its own content when
      // first shown and would replace an earlier view.
      loadingDialog.show();
      imageView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.loading_rotate));
      loadingDialog.getWindow().setContentView(view);
    }
    loadingDialog.setCanceledOnTouchOutside(false);
    if (nonCancelable)
      loadingDialog.setCancelable(false);
    else
      loadingDialog.setCancelable(true);
    // A new key listener replaces the old one on every call, so the back key uses this call's
    // activity and cancel flag.
    loadingDialog.setOnKeyListener(new BackKeyListener2(nonCancelable, activity));
    return loadingDialog;
  }
}
