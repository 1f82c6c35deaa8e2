/*
 * Opens SatisfactionActivity for a result with request code 26, passing the row message's id. The
 * holder's context must be an Activity, or the cast throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanlelio.android.sixcity.ui.service.SatisfactionActivity;

class SatisfactionClickListener
  implements View.OnClickListener
{
  final ChatRowHolder holder;

  SatisfactionClickListener(ChatRowHolder holder)
  {
    this.holder = holder;
  }

  @Override
  public void onClick(View view)
  {
    ((Activity)this.holder.context).startActivityForResult(new Intent(this.holder.context, SatisfactionActivity.class).putExtra("msgId", this.holder.message.getMsgId()), 26);
  }
}
