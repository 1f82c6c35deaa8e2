/*
 * Connects the emojicon panel to the chat input menu. Small emojicons become styled text inserted
 * into the primary menu's edit field, and delete removes one from that field. Big expressions skip
 * the field and go straight to the menu's callback.
 */
package unnamed;

import com.easemob.easeui.domain.EaseEmojicon;
import com.easemob.easeui.utils.EaseSmileUtils;
import com.easemob.easeui.widget.emojicon.EaseEmojiconMenuBase;
import com.lanlelio.android.sixcity.widget.easechat.EaseChatInputMenuX;

public class EmojiconMenuListenerImpl
  implements EaseEmojiconMenuBase.EaseEmojiconMenuListener
{
  final EaseChatInputMenuX menu;

  public EmojiconMenuListenerImpl(EaseChatInputMenuX menu)
  {
    this.menu = menu;
  }

  @Override
  public void onDeleteImageClicked()
  {
    this.menu.primaryMenu.deleteEmojicon();
  }

  @Override
  public void onExpressionClicked(EaseEmojicon emojicon)
  {
    if (emojicon.getType() != EaseEmojicon.Type.BIG_EXPRESSION)
    {
      // An emojicon with no emoji text is dropped without any effect.
      if (emojicon.getEmojiText() != null)
        this.menu.primaryMenu.insertEmojicon(EaseSmileUtils.getSmiledText(EaseChatInputMenuX.getMenuContext(this.menu), emojicon.getEmojiText()));
      return;
    }
    // With no callback registered, a big expression is ignored.
    if (EaseChatInputMenuX.getMenuCallback(this.menu) != null)
      EaseChatInputMenuX.getMenuCallback(this.menu).onEmojiconSelected(emojicon);
  }
}
