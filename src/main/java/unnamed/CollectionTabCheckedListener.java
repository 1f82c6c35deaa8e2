/*
 * RadioGroup listener that switches MyCollectionActivity between two tabs. The checked button gets
 * white text and the other gets grey text, and only the matching list is shown.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioGroup;

import com.lanlelio.android.sixcity.ui.MySixCity.MyCollectionActivity;

public class CollectionTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final MyCollectionActivity activity;

    public CollectionTabCheckedListener(MyCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // IDs are compared against the activity's buttons at call time rather than against
        // constants.
        if (checkedId == MyCollectionActivity.getFirstTabButton(activity).getId()) {
            MyCollectionActivity.getFirstTabButton(activity).setTextColor(Color.parseColor("#ffffff"));
            MyCollectionActivity.getSecondTabButton(activity).setTextColor(Color.parseColor("#666666"));
            // GONE, unlike INVISIBLE, takes the hidden list out of layout, so the visible list
            // gets the full space.
            MyCollectionActivity.getFirstList(activity).setVisibility(View.VISIBLE);
            MyCollectionActivity.getSecondList(activity).setVisibility(View.GONE);
        } else if (checkedId == MyCollectionActivity.getSecondTabButton(activity).getId()) {
            MyCollectionActivity.getFirstTabButton(activity).setTextColor(Color.parseColor("#666666"));
            MyCollectionActivity.getSecondTabButton(activity).setTextColor(Color.parseColor("#ffffff"));
            MyCollectionActivity.getFirstList(activity).setVisibility(View.GONE);
            MyCollectionActivity.getSecondList(activity).setVisibility(View.VISIBLE);
        }
    }
}
