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

/**
 * One shared loading dialog for the whole app; a second call reuses it instead of stacking
 * dialogs.
 */
public class LoadingDialogHelper
{
  private static AlertDialog loadingDialog = null;
  public static TextView messageView;

  public static void dismissLoading()
  {
    // A dialog that is not showing keeps its reference, so the next show reuses it.
    if ((loadingDialog != null) && (loadingDialog.isShowing()))
    {
      loadingDialog.dismiss();
      loadingDialog = null;
    }
  }

  public static Dialog showLoading(Activity paramActivity, boolean paramBoolean)
  {
    return showLoadingWithMessage(paramActivity, paramActivity.getString(R.string.loading), paramBoolean);
  }

  // paramBoolean true makes the dialog non-cancelable
  public static Dialog showLoadingWithMessage(Activity paramActivity, String paramString, boolean paramBoolean)
  {
    // The message and layout are applied only when the dialog is created; while one exists, a new
    // message is ignored.
    if (loadingDialog == null)
    {
      loadingDialog = new AlertDialog.Builder(paramActivity).create();
      View localView = LayoutInflater.from(paramActivity).inflate(R.layout.customprogressdialog, null);
      ImageView localImageView = (ImageView)localView.findViewById(R.id.loading_image);
      messageView = (TextView)localView.findViewById(R.id.loading_msg);
      if (TextUtils.isEmpty(paramString))
        messageView.setVisibility(8);
      else
        messageView.setVisibility(0);
      messageView.setText(paramString);
      // The content view is set after show(), because the alert installs its own layout when first
      // shown.
      loadingDialog.show();
      localImageView.setAnimation(AnimationUtils.loadAnimation(paramActivity, R.anim.loading_rotate));
      loadingDialog.getWindow().setContentView(localView);
    }
    loadingDialog.setCanceledOnTouchOutside(false);
    if (paramBoolean)
      loadingDialog.setCancelable(false);
    else
      loadingDialog.setCancelable(true);
    // Replaced on every call so the back-key behavior matches the latest flag.
    loadingDialog.setOnKeyListener(new BackKeyListener2(paramBoolean, paramActivity));
    return loadingDialog;
  }
}
