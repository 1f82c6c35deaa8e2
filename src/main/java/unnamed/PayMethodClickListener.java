/*
 * Click handler for one payment row: it forwards the bound PayMethod to the adapter's listener,
 * read at click time, and does nothing when either is null.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.model.PayMethod;

class PayMethodClickListener implements View.OnClickListener {
	final PayMethod payMethod;
	final PayMethodAdapter owner;

	PayMethodClickListener(PayMethodAdapter paymethodadapter, PayMethod paymethod)
    {
		owner = paymethodadapter;
        payMethod = paymethod;
    }

    public void onClick(View view)
    {
        if(owner.listener != null && payMethod != null) {
            owner.listener.onPayMethodSelected(payMethod);
        }
    }
}
