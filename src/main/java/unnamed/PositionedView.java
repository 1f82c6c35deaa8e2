/*
 * Contract for items that expose a View and accept an integer position.
 */
package unnamed;

import android.view.View;

public interface PositionedView
{
	public abstract View getView();

	public abstract void setPosition(int index);
}
