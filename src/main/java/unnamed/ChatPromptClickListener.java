/*
 * Click handler that sends one fixed prompt text through the chat screen. The adapter's context
 * must be a ChatActivity, or the cast throws.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.ui.service.ChatActivity;

class ChatPromptClickListener
  implements View.OnClickListener
{
  final ChatMessageAdapter adapter;
  final String text;

  ChatPromptClickListener(ChatMessageAdapter adapter, String text)
  {
    this.adapter = adapter;
    this.text = text;
  }

  @Override
  public void onClick(View view)
  {
    ((ChatActivity)this.adapter.context).sendText(this.text);
  }
}
