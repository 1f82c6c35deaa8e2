/*
 * Closes the firm introduction screen by finishing the activity it was built with whenever the
 * attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.ui.ShoppingCart.FirmIntroductionActivity;

public class FirmIntroductionCloseListener implements View.OnClickListener {
    final FirmIntroductionActivity activity;

    public FirmIntroductionCloseListener(FirmIntroductionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
