package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.widget.easechat.EaseChatPrimaryMenuX;

/**
 * Swaps the input background on focus; gaining focus also reports a keyboard click.
 */
public class PrimaryMenuFocusListener
  implements View.OnFocusChangeListener
{
  final EaseChatPrimaryMenuX menu;

  public PrimaryMenuFocusListener(EaseChatPrimaryMenuX paramEaseChatPrimaryMenuX)
  {
    this.menu = paramEaseChatPrimaryMenuX;
  }

  @Override
  public void onFocusChange(View paramView, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      EaseChatPrimaryMenuX.getEditTextLayout(this.menu).setBackgroundResource(R.drawable.ease_input_bar_bg_active);
      // With no callback, only the background changes.
      if (this.menu.menuCallback != null)
        this.menu.menuCallback.onKeyboardClick();
    }
    else
    {
      EaseChatPrimaryMenuX.getEditTextLayout(this.menu).setBackgroundResource(R.drawable.ease_input_bar_bg_normal);
    }
  }
}
