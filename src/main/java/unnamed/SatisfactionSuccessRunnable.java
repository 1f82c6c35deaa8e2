/*
 * On a successful rating, dismisses the progress dialog if it is showing, deletes the rated
 * message from the conversation, toasts a confirmation, and closes the activity with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.lanlelio.android.sixcity.ui.service.SatisfactionActivity;

class SatisfactionSuccessRunnable implements Runnable {

    final SatisfactionCallback parent;

    SatisfactionSuccessRunnable(SatisfactionCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (SatisfactionActivity.getProgressDialog(parent.parent.activity) != null
                        && SatisfactionActivity.getProgressDialog(parent.parent.activity)
                                        .isShowing()) {
            SatisfactionActivity.getProgressDialog(parent.parent.activity).dismiss();
        }
        // The conversation is looked up by the sender of message, and the entry removed is
        // ratedMessage, by its id.
        EMChatManager.getInstance()
                        .getConversation(parent.message.getFrom())
                        .removeMessage(parent.ratedMessage.getMsgId());
        Toast.makeText(parent.parent.activity.getApplicationContext(), "评价成功",
                        Toast.LENGTH_SHORT).show();
        // setResult must come before finish, because the result is delivered when the activity
        // finishes.
        parent.parent.activity.setResult(Activity.RESULT_OK);
        parent.parent.activity.finish();
    }
}
