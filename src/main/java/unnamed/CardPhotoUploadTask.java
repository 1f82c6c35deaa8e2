/*
 * Uploads a card photo as a multipart POST to media/image/upload on whatever thread runs it, then
 * reports to AddressAddActivity through its handler. On success the returned file path is stored
 * on the activity as the front or back path before the message is sent. A failed reply sends the
 * server message and any exception sends the upload_image_fail string. The local file is deleted
 * once a reply has been parsed, whether or not it reports success.
 */
package unnamed;

import android.os.Message;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.CardPhoto;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.ui.MySixCity.address.AddressAddActivity;

import java.io.File;
import java.util.Map;

public class CardPhotoUploadTask implements Runnable {
    final AddressAddActivity activity;
    /**
     * Only params goes to postMultipart; file is just checked and deleted here after the reply is
     * parsed.
     */
    final Map params;
    final File file;
    final boolean isFront;

    public CardPhotoUploadTask(AddressAddActivity activity, Map params, File file, boolean isFront) {
        this.activity = activity;
        this.params = params;
        this.file = file;
        this.isFront = isFront;
    }

    public void run() {
        try {
            RequestManager requestManager = RequestManager.getInstance();
            String responseString = requestManager.postMultipart("media/image/upload", null, params);
            ResponseBase<CardPhoto, Object> photoResponseBase = (ResponseBase<CardPhoto, Object>) JsonUtils.fromJson2(responseString, new CardPhotoResponseTypeToken(this).getType());
            if(file.exists()){
                file.delete();
            }
            if (photoResponseBase.isSuccess()) {
                if (isFront) {
                    // Stored before the message is sent, because AddressAddHandler reads the path
                    // back through the activity when it handles what 2.
                    AddressAddActivity.setIdCardPositivePath(activity, photoResponseBase.getData().getFile());
                } else {
                    AddressAddActivity.setIdCardOppositePath(activity, photoResponseBase.getData().getFile());
                }
                // 2: upload succeeded, obj tells which side of the card it was
                Message message = activity.handler.obtainMessage(2);
                message.obj = isFront;
                activity.handler.sendMessage(message);
            } else {
                // -1: failure, obj holds the message to show
                Message message = activity.handler.obtainMessage(-1);
                message.obj = photoResponseBase.getMessage();
                activity.handler.sendMessage(message);
            }
        } catch (Exception e) {
           Message message=activity.handler.obtainMessage(-1);
            message.obj=activity.getResources().getString(R.string.upload_image_fail);
            activity.handler.sendMessage(message);
        }
    }


}
