/*
 * Caches the check box, title and weight views of one PackageGroupAdapter group row.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.TextView;

class GroupViewHolder {
  final PackageGroupAdapter adapter;

  CheckBox checkBox;
  TextView titleView;
  TextView weightView;

  GroupViewHolder(PackageGroupAdapter adapter) {
    this.adapter = adapter;
  }
}
