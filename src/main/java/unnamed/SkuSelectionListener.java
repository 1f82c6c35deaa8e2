package unnamed;

import com.lanlelio.android.sixcity.model.Sku;
import com.lanlelio.android.sixcity.model.SkuProperty;

/**
 * SkuView reports each choice: sku is the SKU holding every chosen property, or null while the
 * choice is incomplete or matches none.
 */
public abstract interface SkuSelectionListener {
	void onSkuSelected(String typeName, Sku sku, SkuProperty property);
}
