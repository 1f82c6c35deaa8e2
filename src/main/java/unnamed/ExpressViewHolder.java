/*
 * Keeps the root, content and time views of one express row, plus the ExpressActivity, as the tag
 * ExpressAdapter reuses.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.lanlelio.android.sixcity.ui.MySixCity.order.ExpressActivity;

class ExpressViewHolder {
  final ExpressActivity activity;

  View rootView;
  TextView contentView;
  TextView timeView;

  ExpressViewHolder(ExpressActivity activity) {
    this.activity = activity;
  }
}
