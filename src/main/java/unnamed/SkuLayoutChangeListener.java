package unnamed;

import com.lanlelio.android.sixcity.model.SkuProperty;
import com.lanlelio.android.sixcity.widget.sku.SkuView;

/**
 * Records a changed choice in the SkuView, looks up the matching SKU and refreshes which options
 * are unable.
 */
public class SkuLayoutChangeListener implements SkuChangeListener {
	final SkuView skuView;

	public SkuLayoutChangeListener(SkuView skuView) {
		this.skuView = skuView;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSkuChanged(String typeName, SkuProperty property, boolean selected, int index) {
		if (selected) {
			SkuView.getSelectedPositions(this.skuView).put(typeName, index);
		} else {
			SkuView.getSelectedPositions(this.skuView).remove(typeName);
		}
		SkuView.findSku(this.skuView, typeName, selected ? property : null);
		this.skuView.updateUnableIndexes(!selected, property);
		this.skuView.refreshUnableStates();
	}
}
