/*
 * Click listener that closes the order-success activity it was given by calling finish() on it,
 * whatever view was clicked.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.ui.ShoppingCart.SubmitOrderSuccessActivity;

public class CloseClickListener implements android.view.View.OnClickListener {

    final SubmitOrderSuccessActivity activity;

    public CloseClickListener(SubmitOrderSuccessActivity submitordersuccessactivity)
    {
        activity = submitordersuccessactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.finish();
    }
}
