/*
 * Caches one Balance row's icon, title, time and amount views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class BalanceViewHolder {
    ImageView icon;
    TextView title;
    TextView time;
    TextView amount;
}
