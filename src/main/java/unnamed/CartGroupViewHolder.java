/*
 * Caches a cart header row's views in its tag so the cart adapter can rebind recycled headers
 * without looking them up again.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

class CartGroupViewHolder {
    final CartExpandableAdapter adapter;
    LinearLayout headerLayout;
    TextView titleText;
    TextView freightText;
    CheckBox checkBox;

    CartGroupViewHolder(CartExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
