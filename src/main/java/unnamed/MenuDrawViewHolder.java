/*
 * Caches a menu row's views; MenuDrawAdapter stores it as the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class MenuDrawViewHolder {
	TextView title;
	ImageView icon;
}
