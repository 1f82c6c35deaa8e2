package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.model.OrderInfo;

/**
 * Writes the clicked order's count into the adapter's shared holder, the one bound last.
 */
class OrderItemClickListener implements View.OnClickListener {
	final OrderAdapter adapter;
	final OrderInfo info;

	OrderItemClickListener(OrderAdapter adapter, OrderInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		adapter.holder.liveText.setText(info.getLive() + "");
	}
}
