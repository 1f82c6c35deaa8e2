/*
 * Supplies WheelView with an item count and the text at each index; WheelView skips indexes whose
 * text is null.
 */
package unnamed;

import android.content.Context;

/**
 * Text items shown by a WheelView.
 */
public abstract class AbstractWheelAdapter {
	protected Context context;

	protected AbstractWheelAdapter(Context context) {
		this.context = context;
	}

	public abstract CharSequence getItemText(int index);

	public abstract int getItemsCount();
}
