/*
 * Starts the system camera for a card photo in AddressAddActivity. A new image path is created,
 * and its file Uri is stored on the activity and passed as EXTRA_OUTPUT, so the code that handles
 * request code 4002 can find the full-size image at that Uri.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.lanlelio.android.sixcity.ui.MySixCity.address.AddressAddActivity;

import java.io.File;

public class CameraCaptureListener2 implements ActionSheetListener {
    final AddressAddActivity activity;

    public CameraCaptureListener2(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCaptureRequested(int flag) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        AddressAddActivity.setCardPhotoUri(activity, Uri.fromFile(new File(ImageFileUtils.createImagePath())));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, AddressAddActivity.getCardPhotoUri(activity));
        activity.startActivityForResult(intent, 4002);
    }
}
