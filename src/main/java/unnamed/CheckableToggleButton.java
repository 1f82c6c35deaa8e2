/*
 * Compound button that flips its checked state only once host.a is true; until then, toggle sets
 * host.a and calls host.b() without flipping.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import com.google.android.gms.internal.dz;

public class CheckableToggleButton extends CompoundButton {
	final dz host;

	public CheckableToggleButton(dz host, Context context) {
		super(context);
		this.host = host;
	}

	@Override
	public void toggle() {
		if (host.a) {
			super.toggle();
		} else {
			host.a = true;
			host.b();
		}
	}
}
