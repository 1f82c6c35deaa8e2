/*
 * Key listener for the shared loading dialog. When back is pressed on a cancelable dialog, it
 * cancels the app's requests tagged with the activity's simple class name and dismisses the dialog
 * through LoadingDialogHelper.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.lanlelio.android.sixcity.LanlelioApp;

final class BackKeyListener2
  implements DialogInterface.OnKeyListener
{
  final boolean nonCancelable;
  final Activity act;

  BackKeyListener2(boolean nonCancelable, Activity activity)
  {
    this.nonCancelable = nonCancelable;
    this.act = activity;
  }

  @Override
  public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
  {
    // back key cancels the activity's requests and closes the dialog
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (!this.nonCancelable))
    {
      LanlelioApp.getInstance().cancelRequests(this.act.getClass().getSimpleName());
      LoadingDialogHelper.dismissLoading();
    }
    // Returning false leaves the event unconsumed, so the dialog's own back handling still runs.
    return false;
  }
}
