/*
 * Downloads a file through the system DownloadManager and reports its progress as a percentage to
 * a caller-supplied Handler. The constructor registers a DownloadObserver on the downloads content
 * URI. startDownload enqueues the request and keeps its id. Each change notification then calls
 * updateProgress, which queries that id and sends the percentage. cancelDownload removes the
 * tracked download, and installApk separately opens the package installer for a given Uri.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

public class DownloadHelper {

    public static final Uri downloadUri = Uri
            .parse("content://downloads/my_downloads");

    private DownloadManager downloadManager;

    private DownloadObserver observer;

    private Handler handler;

    /**
     * Stays 0 until startDownload stores the id returned by enqueue; updateProgress and
     * cancelDownload both act on this value.
     */
    private long downloadId = 0;

    public DownloadHelper(Context context, Handler handler) {
        this.handler = handler;
        downloadManager = (DownloadManager) context
                .getSystemService(Context.DOWNLOAD_SERVICE);
        // With a null Handler, ContentObserver calls onChange on a binder thread, so
        // updateProgress runs off the main thread and only reaches the UI through the handler's
        // message.
        observer = new DownloadObserver(this, null);
        // notifyForDescendants is true, so changes to the row of each single download under this
        // URI also trigger the observer.
        context.getContentResolver().registerContentObserver(downloadUri,
                true, observer);
    }

    public void startDownload(String url) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Creates the public Downloads directory if it is missing, so that the destination set
        // next exists; the boolean result is not checked.
        Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).mkdir();
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                "SityCity.apk");

        // Overwrites any earlier id, so only the most recently started download is tracked for
        // progress and cancellation.
        downloadId = downloadManager.enqueue(request);
    }

    public static void installApk(Context context, Uri uri) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("DownloadHelper", "Unable to start APK installer", e);
        }
    }

    final void updateProgress() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        // moveToFirst returns false when no row matches the id, for example before any download
        // was enqueued; in that case no message is sent.
        if (c != null && c.moveToFirst()) {
            int columnTotalSize = c
                    .getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int columnDownloadedSize = c
                    .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            int totalSize = c.getInt(columnTotalSize);
            int downloadedSize = c.getInt(columnDownloadedSize);
            // The multiplication is done in long to avoid int overflow. Example: 3,500,000 of
            // 7,000,000 bytes gives 350,000,000 / 7,000,000 = 50. A total of -1, which the
            // download manager reports while the size is unknown, yields 0.
            int currentPos = totalSize > 0 ? (int) (downloadedSize * 100L / totalSize) : 0;
            // The handler receives what = 1 with the percentage, 0 to 100, in arg1.
            Message msg = handler.obtainMessage(1);
            msg.arg1 = currentPos;
            handler.sendMessage(msg);
        }
        // The cursor is closed whether or not it held a row, so repeated notifications do not leak
        // cursors.
        if (c != null) {
            c.close();
        }

    }

    /**
     * 取消下载
     */
    public void cancelDownload() {
        // DownloadManager.remove stops the download and deletes any partly downloaded file.
        downloadManager.remove(downloadId);
    }
}
