/*
 * ListView adapter over a caller-supplied list of OrderInfo, reusing inflated rows through a view
 * holder stored as each row's tag. In mode 0 each row shows a type label coloured by its type
 * string; any other mode hides the label. addOrder appends to the shared list and notifies. Each
 * bound row's like area gets an OrderItemClickListener that captures the order and the holder
 * current at bind time.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.OrderInfo;
import com.lanlelio.android.sixcity.ui.widget.CircleImageView;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
	/**
	 * Held by reference, so changes the caller makes to the list show up after
	 * notifyDataSetChanged.
	 */
	private List<OrderInfo> orders;
	private LayoutInflater inflater;
	/**
	 * Set only in the constructor: 0 shows the coloured type label, and any other value hides it.
	 */
	private int mode;
	private Context context;
	/**
	 * Set on every getView call to the holder of the row being bound. OrderItemClickListener
	 * copies it in its constructor, so that listener must be created while this field still points
	 * at that row.
	 */
	OrderViewHolder holder = null;

	public OrderAdapter(Context context, List<OrderInfo> orders, int mode) {
		this.orders = orders;
		inflater = LayoutInflater.from(context);
		this.mode = mode;
		this.context = context;
	}

	public void addOrder(OrderInfo info) {
		this.orders.add(info);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids shift when items are inserted before a row.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means there is no recycled row: inflate one and cache its child
		// lookups in a new holder tagged onto it. Otherwise reuse the tagged holder.
		if (convertView == null) {
			holder = new OrderViewHolder(this);
			// Inflating with a null root means the layout's root LayoutParams are ignored.
			convertView = inflater.inflate(R.layout.fragment_my_collection_item, null);
			holder.typeText = (TextView) convertView.findViewById(R.id.orderTypeText);
			holder.orderImage = (ImageView) convertView.findViewById(R.id.orderImage);
			holder.contentText = (TextView) convertView.findViewById(R.id.orderDescText);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.avatar);
			holder.userNameText = (TextView) convertView.findViewById(R.id.userNameText);
			holder.liveText = (TextView) convertView.findViewById(R.id.liveText);
			holder.messageText = (TextView) convertView.findViewById(R.id.messageText);
			holder.clickLayout = (LinearLayout) convertView.findViewById(R.id.orderLiveLayout);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}

		OrderInfo info = orders.get(position);
		if (mode == 0) {
			// A type matching none of the three labels keeps whatever colours a recycled row
			// already had, though its text is still set below.
			if ("编辑中".equals(info.getType())) {
				holder.typeText.setTextColor(Color.parseColor("#ffffff"));
				holder.typeText.setBackgroundColor(Color.parseColor("#333333"));
			} else if ("审核中".equals(info.getType())) {
				holder.typeText.setTextColor(Color.parseColor("#ffffff"));
				holder.typeText.setBackgroundColor(Color.parseColor("#FF4D6B"));
			} else if ("审核未通过".equals(info.getType())) {
				holder.typeText.setTextColor(Color.parseColor("#ffffff"));
				holder.typeText.setBackgroundColor(Color.parseColor("#FFAA00"));
			}
			holder.typeText.setText(info.getType());
		} else {
			Log.e("TAG", "进来了" + orders.size());
			// Because mode never changes after construction, a label hidden here never has to be
			// shown again.
			holder.typeText.setVisibility(View.GONE);
		}
		holder.contentText.setText(info.getContent());
		holder.userNameText.setText(info.getUserName());
		// The live count is concatenated with "" because setText(int) would treat the number as a
		// string resource id.
		holder.liveText.setText(info.getLive() + "");
		holder.messageText.setText(info.getMessage());
		// no_icon is the placeholder for the order image, and both the placeholder and the error
		// image for the avatar.
		ImageLoaderUtils.loadImage(holder.orderImage, info.getOrderImg(), R.drawable.no_icon, context);
		ImageLoaderUtils.loadImageWithError(holder.avatar, info.getUserIcon(), R.drawable.no_icon,
				R.drawable.no_icon, context);
		// A new listener is created on every bind and replaces the one from the row's previous
		// item, so a recycled row never acts on the old order.
		holder.clickLayout.setOnClickListener(new OrderItemClickListener(this, info));
		return convertView;
	}

}
