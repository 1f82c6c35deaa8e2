/*
 * Handles message 1601, which FocusRequester sends, by giving focus to an EditText and showing the
 * soft keyboard for it. Posting the runnable lets this work happen later on the handler's thread
 * instead of at once.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lanlelio.android.sixcity.BaseActivity;

public class FocusHandler extends Handler {

	final BaseActivity activity;

	final EditText editText;

	final InputMethodManager inputMethodManager;

	public FocusHandler(BaseActivity activity, EditText editText,
			InputMethodManager inputMethodManager) {
		super();
		this.activity = activity;
		this.editText = editText;
		this.inputMethodManager = inputMethodManager;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Other message codes fall through with no effect.
		if (msg.what == 1601) {
			editText.requestFocus();
			editText.setFocusable(true);
			editText.setFocusableInTouchMode(true);

			// The focus steps run first because showSoftInput acts on the view that currently has
			// focus; flag 0 asks for no special show behaviour.
			inputMethodManager.showSoftInput(editText, 0);
		}

	}

}
