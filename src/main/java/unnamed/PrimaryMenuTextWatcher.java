package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lanlelio.android.sixcity.widget.easechat.EaseChatPrimaryMenuX;

/**
 * Keeps the more and send buttons in opposite states based on the current text.
 */
public class PrimaryMenuTextWatcher
  implements TextWatcher
{
  final EaseChatPrimaryMenuX menu;

  public PrimaryMenuTextWatcher(EaseChatPrimaryMenuX paramEaseChatPrimaryMenuX)
  {
    this.menu = paramEaseChatPrimaryMenuX;
  }

  @Override
  public void afterTextChanged(Editable paramEditable)
  {
  }

  @Override
  public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    // show the send button only while there is text
    if (!TextUtils.isEmpty(paramCharSequence))
    {
      EaseChatPrimaryMenuX.getMoreButton(this.menu).setVisibility(8);
      EaseChatPrimaryMenuX.getSendButton(this.menu).setVisibility(0);
      return;
    }
    // Empty or null text shows the more button and hides the send button.
    EaseChatPrimaryMenuX.getMoreButton(this.menu).setVisibility(0);
    EaseChatPrimaryMenuX.getSendButton(this.menu).setVisibility(8);
  }
}
