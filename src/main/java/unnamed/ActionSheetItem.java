package unnamed;

import com.lanlelio.android.sixcity.widget.ActionSheetDialog;
import com.lanlelio.android.sixcity.widget.ActionSheetDialog.SheetItemColor;

/**
 * One entry of an action sheet: its title, color and click listener, bound to the dialog that
 * shows it.
 */
public class ActionSheetItem
{
  final ActionSheetDialog dialog;
  public SheetItemColor color;
  public ActionSheetListener listener;
  public String title;

  public ActionSheetItem(ActionSheetDialog paramActionSheetDialog, String paramString, SheetItemColor paramSheetItemColor, ActionSheetListener paramActionSheetListener)
  {
    this.dialog = paramActionSheetDialog;
    this.title = paramString;
    this.color = paramSheetItemColor;
    this.listener = paramActionSheetListener;
  }
}
