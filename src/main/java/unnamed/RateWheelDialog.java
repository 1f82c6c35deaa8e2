/*
 * Dialog holding a wheel for picking one Rate from a list. show builds the dialog on first use
 * only, gives the wheel a fresh adapter for the current list on every call, and picks a starting
 * rate. Wheel changes update the current choice, OK passes that choice to the listener, and any
 * click closes the dialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.model.Rate;
import com.lanlelio.android.sixcity.widget.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

public class RateWheelDialog implements View.OnClickListener, WheelChangeListener {
	private Context context;
	private List<Rate> rates;
	private Dialog dialog;
	private WheelView wheelView;
	private Rate selectedRate;
	private OnRateSelectedListener listener;

	public RateWheelDialog(Context context, OnRateSelectedListener listener) {
		this.context = context;
		this.rates = new ArrayList<Rate>();
		this.listener = listener;
	}

	/**
	 * Does nothing when rates is empty, so no dialog appears; the list reference is kept for
	 * onPickChanged to index into.
	 */
	public void show(List<Rate> rates, Rate defaultRate) {
		this.rates = rates;
		if (!CollectionUtils.isListEmpty(rates)) {
			if (dialog == null) {
				createDialog();
				wheelView = (WheelView) dialog.findViewById(R.id.dialog_wv_wheel);
				TextView okButton = (TextView) dialog.findViewById(R.id.dialog_tv_ok);
				TextView cancelButton = (TextView) dialog.findViewById(R.id.dialog_tv_cancel);
				wheelView.addChangingListener(this);
				okButton.setOnClickListener(this);
				cancelButton.setOnClickListener(this);
			}
			RateWheelAdapter adapter = new RateWheelAdapter(this, context, this.rates);
			wheelView.setViewAdapter(adapter);

			// Without a default, the wheel starts at the first rate and that rate is selected. A
			// default missing from the list gives index -1.
			if (defaultRate != null) {
				selectedRate = defaultRate;
				int defaultIndex = this.rates.indexOf(defaultRate);
				wheelView.setCurrentItem(defaultIndex);
			} else {
				wheelView.setCurrentItem(0);
				selectedRate = this.rates.get(0);
			}
			dialog.show();
		}
	}

	/**
	 * The context must be an Activity, since the window's y offset is taken from its display
	 * height. Content is set twice: the second, freshly inflated layout replaces the first and is
	 * given full width with wrapped height.
	 */
	private void createDialog() {
		dialog = new Dialog(context, R.style.Dialog_TransparentFrameWindowStyle);
		dialog.setContentView(R.layout.dialog_city_wheelview);

		LayoutInflater inflater = LayoutInflater.from(context);
		View layout = inflater.inflate(R.layout.dialog_city_wheelview, null);
		dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		// Both image views in the layout are hidden in this dialog.
		View firstView = dialog.findViewById(R.id.dialog_iv_first);
		View secondView = dialog.findViewById(R.id.dialog_iv_second);
		firstView.setVisibility(View.GONE);
		secondView.setVisibility(View.GONE);

		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.show_dialogdown_animstyle);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
	}

	@Override
	public void onClick(View v) {
		// Only OK reports a choice, and only when one is set; every clicked view, cancel included,
		// then falls through to dismiss.
		switch (v.getId()) {
		case R.id.dialog_tv_ok:
			if (listener != null && selectedRate != null)
				listener.onRateSelected(selectedRate);
			break;
		}
		dialog.dismiss();
	}

	@Override
	public void onPickChanged(WheelView wheelView, int oldValue, int newValue) {
		// newValue is the wheel index, which lines up with rates because the adapter shows that
		// same list.
		selectedRate = rates.get(newValue);
	}
}
