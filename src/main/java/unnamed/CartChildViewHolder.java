/*
 * Caches an item row's views. The cart adapter stores the holder in the row's tag, so recycled
 * rows are rebound without looking the views up again.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.ui.widget.ProductImageView;

class CartChildViewHolder {
    final CartExpandableAdapter adapter;
    CheckBox checkBox;
    CheckBox limitCheckBox;
    TextView titleText;
    TextView priceText;
    TextView skuText;
    TextView limitText;
    TextView deleteButton;
    TextView selectButton;
    ProductImageView image;
    /**
     * Null for rows created while the adapter had no listener.
     */
    SwipeMenuLayout swipeMenu;
    RelativeLayout contentLayout;

    CartChildViewHolder(CartExpandableAdapter adapter) {
        this.adapter = adapter;
    }
}
