/*
 * Click listener that closes MyCollectionActivity by calling finish on it.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.ui.MySixCity.MyCollectionActivity;

public class CollectionFinishClickListener implements View.OnClickListener {
    final MyCollectionActivity activity;

    public CollectionFinishClickListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
