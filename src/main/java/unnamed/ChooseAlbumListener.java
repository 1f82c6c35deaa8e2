package unnamed;

import android.content.Intent;
import android.provider.MediaStore;

import com.lanlelio.android.sixcity.ui.MySixCity.address.CardPhotoActivity;

/**
 * Opens the album to pick another card photo. The result comes back under request code 101.
 */
public class ChooseAlbumListener implements ActionSheetListener {
    final CardPhotoActivity activity;

    public ChooseAlbumListener(CardPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCaptureRequested(int flag) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 101);
    }
}
