/*
 * List adapter that shows prompt entries as ExtendPromptItem rows. It reuses recycled rows and
 * only rebinds their text and click handler for each position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.lanlelio.android.sixcity.widget.easechat.EaseChatExtendPrompt;

import java.util.List;

public class ExtendPromptAdapter extends ArrayAdapter<ExtendPromptData>
{
  final EaseChatExtendPrompt prompt;
  private Context context;

  public ExtendPromptAdapter(EaseChatExtendPrompt prompt, Context context, List<ExtendPromptData> prompts)
  {
    super(context, 1, prompts);
    this.prompt = prompt;
    this.context = context;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // A recycled view can be cast to ExtendPromptItem because every row this adapter creates is
    // one.
    if (convertView == null)
      convertView = new ExtendPromptItem(this.prompt, this.context);
    ((ExtendPromptItem)convertView).setPromptText(getItem(position).text);
    // A new listener is attached each time, so a recycled row reports its current position rather
    // than the one it was built for.
    convertView.setOnClickListener(new ExtendPromptClickListener(this, position));
    return convertView;
  }
}
