/*
 * Holder for CostAdapter rows: a checkbox and three text views in public fields that the caller
 * fills, plus the adapter passed in.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

import com.lanlelio.android.sixcity.ui.MySixCity.CostAdapter;

public class CostViewHolder {
	final CostAdapter adapter;

	public CostViewHolder(CostAdapter adapter) {
		this.adapter = adapter;
	}

	public CheckBox checkBox;
	public TextView titleText;
	public TextView priceText;
	public TextView detailText;

}
