package unnamed;

import android.content.Intent;
import android.provider.MediaStore;

import com.lanlelio.android.sixcity.ui.MySixCity.address.CardPhotoActivity;

/**
 * Opens the camera without an output Uri. The result comes back under request code 100.
 */
public class CardPhotoCameraListener  implements ActionSheetListener{
    final CardPhotoActivity activity;

    public CardPhotoCameraListener(CardPhotoActivity activity){
        this.activity=activity;
    }

    @Override
    public void openCamera(int flag) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        activity.startActivityForResult(intent, 100);
    }
}
