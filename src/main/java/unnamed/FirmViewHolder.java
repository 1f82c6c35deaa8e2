/*
 * Caches a firm row's views from its first inflation so FirmListAdapter can rebind recycled rows
 * without looking them up again.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.ui.widget.HorizontalView;

class FirmViewHolder {
    final FirmListAdapter adapter;
    CheckBox checkBox;
    ImageView logo;
    TextView nameText;
    TextView priceText;
    TextView weightText;
    TextView continuedPriceText;
    TextView continuedWeightText;
    /**
     * FirmListAdapter fills this and countryLabelText from the same view id, so both refer to one
     * view.
     */
    TextView countryText;
    RelativeLayout countryRow;
    TextView countryLabelText;
    HorizontalView tagsView;
    RelativeLayout clickArea;
    View divider;

    FirmViewHolder(FirmListAdapter adapter) {
        this.adapter = adapter;
    }
}
