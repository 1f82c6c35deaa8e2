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

  public ExtendPromptAdapter(EaseChatExtendPrompt paramEaseChatExtendPrompt, Context paramContext, List<ExtendPromptData> paramList)
  {
    // The resource id is unused because getView never calls the superclass.
    super(paramContext, 1, paramList);
    this.prompt = paramEaseChatExtendPrompt;
    this.context = paramContext;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // Recycled views are reused; the text and listener are reset every time.
    if (paramView == null)
      paramView = new ExtendPromptItem(this.prompt, this.context);
    ((ExtendPromptItem)paramView).setPromptText(getItem(paramInt).text);
    // A fresh listener is set so a recycled view reports its current position.
    paramView.setOnClickListener(new ExtendPromptClickListener(this, paramInt));
    return paramView;
  }
}
