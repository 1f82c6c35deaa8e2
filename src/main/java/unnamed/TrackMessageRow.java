/*
 * Chat row for text messages that may carry a track card. onInflatView inflates a layout only for
 * track messages, onFindViewById binds views from that layout, and onSetUpView fills them. A
 * received message shows its plain text with a long-press menu. A sent message reads its msgtype
 * JSON attribute and, when that has a track key, shows a title, an optional subtitle and an
 * optional image.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.widget.chatrow.EaseChatRow;
import com.easemob.exceptions.EaseMobException;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.widget.easechat.TrackMessageEntity;

import org.json.JSONObject;

public class TrackMessageRow extends EaseChatRow
{
  ImageView image;
  TextView title;
  TextView subtitle;
  TextView labelView;
  TextView messageText;

  public TrackMessageRow(Context context, EMMessage message, int position, BaseAdapter adapter)
  {
    super(context, message, position, adapter);
  }

  /**
   * Bubble clicks do nothing for this row.
   */
  @Override
  protected void onBubbleClick()
  {
  }

  @Override
  protected void onFindViewById()
  {
    this.title = ((TextView)findViewById(R.id.tv_track_title));
    this.subtitle = ((TextView)findViewById(R.id.tv_track_subtitle));
    this.labelView = ((TextView)findViewById(R.id.tv_track_label));
    this.image = ((ImageView)findViewById(R.id.iv_track_image));
    this.messageText = ((TextView)findViewById(R.id.tv_chatcontent));
  }

  @Override
  protected void onInflatView()
  {
    // The received direction uses the received text layout and sent uses a separate layout;
    // nothing is inflated unless AppChatHelper marks the message as a track message.
    if (AppChatHelper.getInstance().isTrackMessage(this.message))
      this.inflater.inflate(this.message.direct == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_message : R.layout.em_row_sent_picture_new, this);
  }

  @Override
  protected void onSetUpView()
  {
    // The body is cast to TextMessageBody in both directions, so the row expects a text message.
    TextMessageBody localTextMessageBody = (TextMessageBody)this.message.getBody();
    if (this.message.direct == EMMessage.Direct.RECEIVE)
    {
      this.messageText.setText(localTextMessageBody.getMessage());
      // Only received rows get the long-press context menu.
      this.messageText.setOnLongClickListener(new MessageLongClickListener(this));
    }
    else
    {
      JSONObject localJSONObject;
      try
      {
        // A missing or unreadable attribute is treated as having no track data, so the sent row's
        // views are left as they are.
        localJSONObject = this.message.getJSONObjectAttribute("msgtype");
      }
      catch (EaseMobException localEaseMobException)
      {
        localEaseMobException.printStackTrace();
        localJSONObject = null;
      }
      // Example: a msgtype object without a track key skips all the binding below.
      if ((localJSONObject != null) && (localJSONObject.has("track")))
      {
        TrackMessageEntity localTrackMessageEntity = TrackMessageEntity.fromJson(localJSONObject);
        this.title.setText(localTrackMessageEntity.getTitle());
        String str1 = localTrackMessageEntity.getSubtitle();
        // An empty or null subtitle hides the view; otherwise the text is set and the view is
        // shown.
        if (!TextUtils.isEmpty(str1))
        {
          this.subtitle.setText(str1);
          this.subtitle.setVisibility(0);
        }
        else
        {
          this.subtitle.setVisibility(8);
        }
        String str2 = localTrackMessageEntity.getImageUrl();
        // With no image URL the image view is hidden; otherwise it is shown and loaded from the
        // URL, with the default product logo drawable passed along.
        if (!TextUtils.isEmpty(str2))
        {
          this.image.setVisibility(0);
          ImageLoaderUtils.loadImage(this.image, str2, R.drawable.logo_product_default, getContext());
        }
        else
        {
          this.image.setVisibility(8);
        }
      }
    }
  }

  @Override
  protected void onUpdateView()
  {
  }
}
