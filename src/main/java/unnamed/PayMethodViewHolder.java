/*
 * Caches one payment row's icon, title and check box; PayMethodAdapter keeps it in the row's tag.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class PayMethodViewHolder {
	CheckBox checkBox;
	ImageView icon;
	final PayMethodAdapter owner;
	TextView title;

	PayMethodViewHolder(PayMethodAdapter paymethodadapter)
    {
		owner = paymethodadapter;
    }
}
