package unnamed;

import com.lanlelio.android.sixcity.widget.wheelview.WheelView;

/**
 * Told when a WheelView's current item changes.
 */
public abstract interface WheelChangeListener {
	void onPickChanged(WheelView wheel, int oldValue, int newValue);
}
