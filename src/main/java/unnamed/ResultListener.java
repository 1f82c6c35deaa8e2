package unnamed;

import android.os.ParcelFileDescriptor;

/**
 * Receives a loaded thumbnail: its status and, on success, the file holding the picture.
 */
public interface ResultListener {
  void onThumbnailLoaded(StatusResult result, ParcelFileDescriptor descriptor);
}
