/*
 * Cancels the download when the back key reaches the download dialog, then returns false so the
 * dialog still handles back and closes.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
    final DownloadHelper downloader;

    BackKeyListener(DownloadHelper downloader) {
        this.downloader = downloader;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            downloader.cancelDownload();
        }
        return false;
    }
}
