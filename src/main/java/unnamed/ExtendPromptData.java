/*
 * Plain holder for one prompt: its text, the position reported on click, and an optional click
 * callback.
 */
package unnamed;

import com.lanlelio.android.sixcity.widget.easechat.EaseChatExtendPrompt;

public class ExtendPromptData
{
  public String text;
  public int position;
  public ExtendPromptClickCallback clickListener;
  final EaseChatExtendPrompt prompt;

  public ExtendPromptData(EaseChatExtendPrompt prompt)
  {
    this.prompt = prompt;
  }
}
