package unnamed;

import com.lanlelio.android.sixcity.model.PayMethod;

/**
 * Callback fired by PayMethodAdapter rows when a payment method is tapped.
 */
public interface OnPayMethodSelectedListener {
	public abstract void onPayMethodSelected(PayMethod paymethod);
}
