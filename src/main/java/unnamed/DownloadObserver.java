/*
 * Forwards every content change notification on the downloads URI to its owning DownloadHelper,
 * whose updateProgress recomputes the percentage and reports it.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

class DownloadObserver extends ContentObserver {

    final DownloadHelper owner;

    public DownloadObserver(DownloadHelper owner, Handler handler) {
        super(handler);
        this.owner = owner;
    }

    @Override
    public void onChange(boolean selfChange) {
        owner.updateProgress();
    }

}
