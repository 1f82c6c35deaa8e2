/*
 * Routes primary input bar events to the owning input menu. The mode buttons call the menu's
 * toggle and switch methods, and sent text is forwarded to the menu's callback.
 */
package unnamed;

import com.lanlelio.android.sixcity.widget.easechat.EaseChatInputMenuX;

public class InputMenuListener
  implements InputMenuCallback
{
  final EaseChatInputMenuX menu;

  public InputMenuListener(EaseChatInputMenuX menu)
  {
    this.menu = menu;
  }

  @Override
  public void onEmojiClick()
  {
    this.menu.toggleEmojicon();
  }

  @Override
  public void onExtendClick()
  {
    this.menu.toggleExtendMenu();
  }

  @Override
  public void onKeyboardClick()
  {
    this.menu.switchToKeyboard();
  }

  @Override
  public void onTextSend(String text)
  {
    // When no callback is set, the text is dropped.
    if (EaseChatInputMenuX.getMenuCallback(this.menu) != null)
      EaseChatInputMenuX.getMenuCallback(this.menu).onTextSelected(text);
  }

  @Override
  public void onVoiceClick()
  {
    this.menu.switchToVoice();
  }
}
