package unnamed;

import android.content.Intent;
import android.provider.MediaStore;

import com.lanlelio.android.sixcity.ui.MySixCity.address.AddressAddActivity;

/**
 * Opens the gallery for a card photo. The picked image comes back under request code 4001.
 */
public class GalleryCaptureListener implements ActionSheetListener {
    final AddressAddActivity activity;

    public GalleryCaptureListener(AddressAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCaptureRequested(int flag) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 4001);
    }
}
