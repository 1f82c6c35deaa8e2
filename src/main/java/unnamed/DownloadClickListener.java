/*
 * Starts the download when the dialog's download button is tapped, first switching the dialog from
 * its prompt to a progress view.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;

final class DownloadClickListener implements View.OnClickListener {
    final TextView statusView;
    final TextView actionView;
    final ProgressBar progressBar;
    final View hintView;
    final DownloadHelper downloader;

    DownloadClickListener(TextView statusView, TextView actionView, ProgressBar progressBar, View hintView, DownloadHelper downloader) {
        this.statusView = statusView;
        this.actionView = actionView;
        this.progressBar = progressBar;
        this.hintView = hintView;
        this.downloader = downloader;
    }

    @Override
    public void onClick(View v) {
        statusView.setText(R.string.downloading);
        // INVISIBLE keeps the button's space in the layout but stops further taps, so the download
        // cannot be started twice from it. The hint view, which is the divider in the download
        // dialog, is removed with GONE.
        actionView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.GONE);
        final String url = "https://dl.wandoujia.com/files/jupiter/latest/wandoujia-wandoujia_web.apk";
        downloader.startDownload(url);
    }
}
