/*
 * A single prompt row: a LinearLayout that inflates the prompt item layout into itself and exposes
 * only a setter for its text.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.widget.easechat.EaseChatExtendPrompt;

public class ExtendPromptItem extends LinearLayout
{
  private TextView textView;
  final EaseChatExtendPrompt prompt;

  public ExtendPromptItem(EaseChatExtendPrompt prompt, Context context)
  {
    super(context);
    this.prompt = prompt;
    init(context, null);
  }

  /**
   * The attrs parameter is not read; the only constructor passes null.
   */
  private void init(Context context, AttributeSet attrs)
  {
    // Inflating with this as root attaches the layout's views as children, so the findViewById
    // call below can find the text view.
    LayoutInflater.from(context).inflate(R.layout.easex_chat_prompt_item, this);
    this.textView = ((TextView)findViewById(R.id.tv_prompt_text));
  }

  public void setPromptText(String text)
  {
    this.textView.setText(text);
  }
}
