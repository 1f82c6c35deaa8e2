package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.model.OrderInfo;

/**
 * Writes the clicked order's count into the holder of the row it was bound to.
 */
class OrderItemClickListener implements View.OnClickListener {
	final OrderAdapter adapter;
	final OrderInfo info;
	final OrderViewHolder holder;

	OrderItemClickListener(OrderAdapter adapter, OrderInfo info) {
		this.adapter = adapter;
		this.info = info;
		this.holder = adapter.holder;
	}

	@Override
	public void onClick(View v) {
		holder.liveText.setText(info.getLive() + "");
	}
}
