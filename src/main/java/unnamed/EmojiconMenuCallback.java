/*
 * Receives what the input menu produces: a chosen big-expression emojicon, or text to send.
 */
package unnamed;

import com.easemob.easeui.domain.EaseEmojicon;

public abstract interface EmojiconMenuCallback
{
  public abstract void onEmojiconSelected(EaseEmojicon emojicon);

  public abstract void onTextSelected(String text);
}
