package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.lanlelio.android.sixcity.ui.MySixCity.address.CardPhotoActivity;

import java.io.File;

/**
 * Opens the camera with an output Uri stored on the activity. The result comes back under request
 * code 100.
 */
public class CardPhotoCameraListener  implements ActionSheetListener{
    final CardPhotoActivity activity;

    public CardPhotoCameraListener(CardPhotoActivity activity){
        this.activity=activity;
    }

    @Override
    public void onCaptureRequested(int flag) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        CardPhotoActivity.setPhotoUri(activity, Uri.fromFile(new File(ImageFileUtils.createImagePath())));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, CardPhotoActivity.getPhotoUri(activity));
        activity.startActivityForResult(intent, 100);
    }
}
