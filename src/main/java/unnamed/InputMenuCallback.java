/*
 * Events from the primary input bar: toggling emoji or extend panels, switching between voice and
 * keyboard, and sending text.
 */
package unnamed;

public abstract interface InputMenuCallback
{
  public abstract void onEmojiClick();

  public abstract void onExtendClick();

  public abstract void onKeyboardClick();

  public abstract void onTextSend(String text);

  public abstract void onVoiceClick();
}
