/*
 * Per-row cache of the checkbox, name view and price view that ShipwaysAdapter looks up once and
 * stores as the row's tag.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

class ShipwaysViewHolder {
	final ShipwaysAdapter adapter;

	ShipwaysViewHolder(ShipwaysAdapter adapter) {
		this.adapter = adapter;
	}
	CheckBox checkBox;
	TextView nameText;
	TextView priceText;
}
