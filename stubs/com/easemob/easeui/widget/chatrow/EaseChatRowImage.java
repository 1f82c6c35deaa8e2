// Stand-in for the easemob EaseUI 2.x kit (com.easemob.easeui.widget.chatrow.EaseChatRowImage), which is not served:
// the built-in row of a picture message, shown from its local file.
package com.easemob.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.lanlelio.android.sixcity.R;

public class EaseChatRowImage extends EaseChatRow {
    private ImageView imageView;

    public EaseChatRowImage(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflatView() {
        inflater.inflate(message.direct == EMMessage.Direct.RECEIVE ? R.layout.ease_row_received_picture : R.layout.ease_row_sent_picture, this);
    }

    @Override
    protected void onFindViewById() {
        imageView = (ImageView) findViewById(R.id.image);
    }

    @Override
    protected void onSetUpView() {
        imageView.setImageBitmap(BitmapFactory.decodeFile(((ImageMessageBody) message.getBody()).getLocalUrl()));
    }

    @Override
    protected void onUpdateView() {
    }

    /**
     * Does nothing in this stub, whereas the kit's image row opens the picture full size when its
     * bubble is tapped.
     */
    @Override
    protected void onBubbleClick() {
    }
}
