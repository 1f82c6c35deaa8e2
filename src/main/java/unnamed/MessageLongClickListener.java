/*
 * Long-press handler for a received text row. It opens ContextMenuActivity for a result with
 * request code 14, passing the row position and the TXT message type's ordinal.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.lanlelio.android.sixcity.ui.service.ContextMenuActivity;

class MessageLongClickListener
  implements View.OnLongClickListener
{
  final TrackMessageRow row;

  MessageLongClickListener(TrackMessageRow row)
  {
    this.row = row;
  }

  @Override
  public boolean onLongClick(View view)
  {
    this.row.activity.startActivityForResult(new Intent(this.row.activity, ContextMenuActivity.class).putExtra("position", this.row.position).putExtra("type", EMMessage.Type.TXT.ordinal()), 14);
    // Returning true consumes the long press, so no click follows it.
    return true;
  }
}
