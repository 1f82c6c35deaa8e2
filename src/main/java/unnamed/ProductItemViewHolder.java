/*
 * Holds the product image and the name, price and count text views of one AdapterProduct row. The
 * private constructor sets its reference to that adapter, and the public constructor calls it.
 */
package unnamed;

import android.widget.TextView;

import com.lanlelio.android.sixcity.ui.MySixCity.order.AdapterProduct;
import com.lanlelio.android.sixcity.ui.widget.ProductImageView;

public class ProductItemViewHolder {
  final AdapterProduct adapter;

  public ProductImageView productImage;
  public TextView nameView;
  public TextView priceView;
  public TextView countView;

  private ProductItemViewHolder(AdapterProduct adapter) {
    this.adapter = adapter;
  }

  public ProductItemViewHolder(AdapterProduct adapter, AdapterProductAccess tag) {
    this(adapter);
  }
}
