/*
 * Closes the bill list screen: a click on the view that carries this listener calls finish on the
 * AllBillActivity held since construction.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.ui.MySixCity.AllBillActivity;

public class AllBillCloseListener implements android.view.View.OnClickListener {
    final AllBillActivity activity;

    public AllBillCloseListener(AllBillActivity allbillactivity)
    {
        activity = allbillactivity;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
