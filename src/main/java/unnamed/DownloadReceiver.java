/*
 * Handles a download-complete broadcast by looking up the finished file through DownloadManager
 * and passing its Uri to DownloadHelper.installApk.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 下载完成后安装下载的安装包
 */
public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // When the extra is missing the id is -1, which matches no download.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = manager.getUriForDownloadedFile(id);
        // DownloadManager gives null when the download did not finish successfully, and nothing is
        // installed then.
        if (uri != null) {
            DownloadHelper.installApk(context, uri);
        }
    }
}
