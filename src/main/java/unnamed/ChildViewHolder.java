/*
 * Caches the cover image and the name, price and SKU views of one PackageGroupAdapter child row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ChildViewHolder {
  final PackageGroupAdapter adapter;

  ImageView coverView;
  TextView nameView;
  TextView priceView;
  TextView skuView;
  ChildViewHolder(PackageGroupAdapter adapter) {
    this.adapter = adapter;
  }
}
