/*
 * Answers the resend dialog that MessageItemClickListener opens. Only a confirmed answer resends
 * the stored message through the fragment.
 */
package unnamed;

import android.os.Bundle;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.widget.EaseAlertDialog;

class ResendConfirmListener implements EaseAlertDialog.AlertDialogUser {
	final MessageItemClickListener parent;
	final EMMessage message;
	ResendConfirmListener(MessageItemClickListener parent, EMMessage message) {
		this.parent = parent;
		this.message = message;
	}

	@Override
	public void onResult(boolean confirmed, Bundle bundle) {
		// Cancelling does nothing, and the message keeps its failed state.
		if (!confirmed) {
			return;
		}
		parent.fragment.resendMessage(message);
	}
}
