/*
 * Click listener that finishes the ScoreRecordActivity it was given, closing that screen. The
 * clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.ui.MySixCity.score.ScoreRecordActivity;

public class ScoreRecordCloseListener implements View.OnClickListener{
    private final ScoreRecordActivity activity;

    public ScoreRecordCloseListener(ScoreRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
