/*
 * Click listener that finishes the ScoreDetailActivity it was given, closing that screen. The
 * clicked view is not used.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.ui.MySixCity.score.ScoreDetailActivity;

public class ScoreDetailCloseListener implements View.OnClickListener {
    private final ScoreDetailActivity activity;

    public ScoreDetailCloseListener(ScoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
