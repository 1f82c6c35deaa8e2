/*
 * Adapter listing shipping options where one row is checked: each row shows a name and the price
 * at priceIndex, and the row at selectedIndex is checked. Both indices are set from outside and
 * trigger a redraw. Binding also writes the rounded price into each drawn item's freight, so items
 * carry the fee for the price tier last displayed.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.Shipwaies;
import com.lanlelio.android.sixcity.ui.MySixCity.score.BaseArrayAdapter;

public class ShipwaysAdapter extends BaseArrayAdapter<Shipwaies> {
	/**
	 * Field initializers run after super(context) returns, so the inherited context is read only
	 * after the base constructor has finished.
	 */
	private LayoutInflater inflater = LayoutInflater.from(context);

	/*
	 * 价格索引
	 */
	private int priceIndex;
	/*
	 * 选中索引
	 */
	private int selectedIndex;

	public ShipwaysAdapter(Context context, int priceIndex) {
		super(context);
		this.priceIndex = priceIndex;
		// The first row starts checked.
		selectedIndex = 0;
	}

	/**
	 * Switching the price tier rebinds the visible rows, which also rewrites the freight of each
	 * visible item.
	 */
	public void setPriceIndex(int price) {
		priceIndex = price;
		notifyDataSetChanged();
	}

	public void setSelectedIndex(int position) {
		selectedIndex = position;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ShipwaysViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ShipwaysViewHolder(this);
			convertView = inflater.inflate(R.layout.shipfeeitem, null);
			viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.rb_shipfee);
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_shipping_name);
			viewHolder.priceText = (TextView) convertView.findViewById(R.id.tv_shipping_price);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ShipwaysViewHolder) convertView.getTag();
		}

		Shipwaies ship = getItem(position);
		// Every bind resets the checkbox, so a recycled row cannot keep a stale check; only the
		// row equal to selectedIndex is checked.
		viewHolder.checkBox.setChecked(selectedIndex == position);
		viewHolder.nameText.setText(ship.getName());
		// freight gets the round2 value, while the label below applies formatMoney to
		// getPrice(priceIndex) directly; items that are never drawn keep their earlier freight.
		double price = TextFormatter.round2(ship.getPrice(priceIndex));
		ship.setFreight(price);
		viewHolder.priceText.setText(context.getString(R.string.yuan_count, TextFormatter.formatMoney(ship.getPrice(priceIndex))));
		return convertView;
	}
}
