/*
 * Per-row cache of the eight child views that OrderAdapter looks up once when it inflates a row.
 * The holder is attached as the row's tag, and its package-private fields are filled by the
 * adapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlelio.android.sixcity.ui.widget.CircleImageView;

class OrderViewHolder {
	final OrderAdapter adapter;

	OrderViewHolder(OrderAdapter adapter) {
		this.adapter = adapter;
	}

	TextView typeText;
	ImageView orderImage;
	TextView contentText;
	CircleImageView avatar;
	TextView userNameText;
	TextView liveText;
	TextView messageText;
	LinearLayout clickLayout;
}
