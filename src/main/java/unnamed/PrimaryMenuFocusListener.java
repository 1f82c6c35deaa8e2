/*
 * Marks the input bar as active by swapping the edit layout's background while its edit field has
 * focus. On gaining focus, it also tells the menu callback, if set, to act as though the keyboard
 * button was pressed.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.widget.easechat.EaseChatPrimaryMenuX;

public class PrimaryMenuFocusListener
  implements View.OnFocusChangeListener
{
  final EaseChatPrimaryMenuX menu;

  public PrimaryMenuFocusListener(EaseChatPrimaryMenuX menu)
  {
    this.menu = menu;
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus)
  {
    if (hasFocus)
    {
      EaseChatPrimaryMenuX.getEditTextLayout(this.menu).setBackgroundResource(R.drawable.ease_input_bar_bg_active);
      if (this.menu.menuCallback != null)
        this.menu.menuCallback.onKeyboardClick();
    }
    else
    {
      EaseChatPrimaryMenuX.getEditTextLayout(this.menu).setBackgroundResource(R.drawable.ease_input_bar_bg_normal);
    }
  }
}
