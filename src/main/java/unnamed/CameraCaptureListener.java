/*
 * Action-sheet callback that opens the system camera to take a photo into a newly created image
 * path, then returns to the fragment with request code 100.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.lanlelio.android.sixcity.ui.MySixCity.FragmentMySixCity;

import java.io.File;

public class CameraCaptureListener implements ActionSheetListener {
    final FragmentMySixCity fragment;

    public CameraCaptureListener(FragmentMySixCity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCaptureRequested(int position) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The Uri is stored on the fragment first and then read back for EXTRA_OUTPUT, so the same
        // Uri stays on the fragment after the camera returns; the camera writes the photo to that
        // file.
        FragmentMySixCity.setAvatarUri(fragment, Uri.fromFile(new File(ImageFileUtils.createImagePath())));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FragmentMySixCity.getAvatarUri(fragment));
        fragment.startActivityForResult(intent, 100);
    }
}
