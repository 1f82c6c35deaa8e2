package unnamed;

import com.lanlelio.android.sixcity.model.SkuProperty;
import com.lanlelio.android.sixcity.widget.sku.SkuButton;

/**
 * A SkuButton was selected or deselected by a tap.
 */
public abstract interface SkuButtonListener {
	void onSelectChanged(boolean selected, SkuButton button, SkuProperty property);
}
