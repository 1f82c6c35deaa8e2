/*
 * Caches the views of one item_address row so AddressListAdapter.getView can rebind a recycled row
 * without looking its views up again.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class AddressViewHolder {

    final AddressListAdapter adapter;
    CheckBox checkBox;
    TextView nameText;
    TextView defaultLabel;
    TextView cityText;
    TextView streetText;
    TextView idCardText;
    ImageView deleteIcon;

    AddressViewHolder(AddressListAdapter adapter) {
        this.adapter = adapter;
    }
}
