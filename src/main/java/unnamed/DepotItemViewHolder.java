/*
 * Holds the product image and the name, price, total, quantity and SKU text views of one depot
 * item row. It also keeps a reference to its DepotItemAdapter, which the private constructor sets.
 */
package unnamed;

import android.widget.TextView;

import com.lanlelio.android.sixcity.ui.MySixCity.order.DepotItemAdapter;
import com.lanlelio.android.sixcity.ui.widget.ProductImageView;

public class DepotItemViewHolder {
  final DepotItemAdapter adapter;

  public ProductImageView productImage;
  public TextView nameView;
  public TextView priceView;
  public TextView totalView;
  public TextView quantityView;
  public TextView skuView;

  private DepotItemViewHolder(DepotItemAdapter adapter) {
    this.adapter = adapter;
  }

  public DepotItemViewHolder(DepotItemAdapter adapter, DepotItemAdapterAccess tag) {
    this(adapter);
  }
}
