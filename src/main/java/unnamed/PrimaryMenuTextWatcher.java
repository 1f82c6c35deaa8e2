/*
 * Swaps the more and send buttons as the input text changes, so exactly one of them is visible.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lanlelio.android.sixcity.widget.easechat.EaseChatPrimaryMenuX;

public class PrimaryMenuTextWatcher
  implements TextWatcher
{
  final EaseChatPrimaryMenuX menu;

  public PrimaryMenuTextWatcher(EaseChatPrimaryMenuX menu)
  {
    this.menu = menu;
  }

  @Override
  public void afterTextChanged(Editable s)
  {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
    // show the send button only while there is text
    if (!TextUtils.isEmpty(s))
    {
      // Visibility 8 is View.GONE and 0 is View.VISIBLE.
      EaseChatPrimaryMenuX.getMoreButton(this.menu).setVisibility(8);
      EaseChatPrimaryMenuX.getSendButton(this.menu).setVisibility(0);
      return;
    }
    // Empty or null text brings back the more button and hides send.
    EaseChatPrimaryMenuX.getMoreButton(this.menu).setVisibility(0);
    EaseChatPrimaryMenuX.getSendButton(this.menu).setVisibility(8);
  }
}
