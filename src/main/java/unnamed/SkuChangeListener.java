package unnamed;

import com.lanlelio.android.sixcity.model.SkuProperty;

/**
 * The choice of one SKU type changed; index is the 0-based position of the property.
 */
public abstract interface SkuChangeListener {
	void onSkuChanged(String typeName, SkuProperty property, boolean selected, int index);
}
