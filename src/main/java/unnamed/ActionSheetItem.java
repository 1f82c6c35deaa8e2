/*
 * Holds one action sheet entry: its title, its text color and the listener to run, tied to the
 * dialog that owns it. The constructor sets all four fields.
 */
package unnamed;

import com.lanlelio.android.sixcity.widget.ActionSheetDialog;
import com.lanlelio.android.sixcity.widget.ActionSheetDialog.SheetItemColor;

public class ActionSheetItem
{
  final ActionSheetDialog dialog;
  public SheetItemColor color;
  public ActionSheetListener listener;
  public String title;

  public ActionSheetItem(ActionSheetDialog dialog, String title, SheetItemColor color, ActionSheetListener listener)
  {
    this.dialog = dialog;
    this.title = title;
    this.color = color;
    this.listener = listener;
  }
}
