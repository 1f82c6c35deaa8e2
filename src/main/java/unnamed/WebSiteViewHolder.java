/*
 * Caches one site row's four child views to skip repeated lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class WebSiteViewHolder {
	ImageView logoView;
	TextView nameView;
	TextView urlView;
	TextView descriptionView;
}
