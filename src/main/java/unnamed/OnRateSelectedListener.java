/*
 * Callback that receives the rate confirmed with OK in the rate wheel dialog.
 */
package unnamed;

import com.lanlelio.android.sixcity.model.Rate;

public abstract interface OnRateSelectedListener {
	void onRateSelected(Rate rate);
}
