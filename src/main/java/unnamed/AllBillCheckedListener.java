/*
 * Reacts to a checked change in AllBillActivity's filter radio group by comparing the new checked
 * id with the ids of the three filter buttons, which it reads through the activity's static
 * accessors.
 */
package unnamed;

import android.widget.RadioGroup;

import com.lanlelio.android.sixcity.ui.MySixCity.AllBillActivity;

public class AllBillCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final AllBillActivity activity;

    public AllBillCheckedListener(AllBillActivity allbillactivity)
    {
        activity = allbillactivity;
    }

    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // the buttons are only compared; no filter action follows
        if(i == AllBillActivity.getFilterAllButton(activity).getId() || i == AllBillActivity.getFilterSecondButton(activity).getId() || i != AllBillActivity.getFilterThirdButton(activity).getId()) {
        }
    }
}
