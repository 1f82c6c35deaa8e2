package unnamed;

import android.content.Intent;
import android.provider.MediaStore;

import com.lanlelio.android.sixcity.ui.MySixCity.FragmentMySixCity;

/**
 * Opens the gallery from the fragment, so the picked image comes back to it under request code 101.
 */
public class GalleryPickItem implements ActionSheetListener {
    final FragmentMySixCity fragment;

    public GalleryPickItem(FragmentMySixCity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCaptureRequested(int position) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        fragment.startActivityForResult(intent, 101);
    }
}
