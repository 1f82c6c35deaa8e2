/*
 * Handles the rating screen's submit tap. It reads the invitation and the comment from
 * SatisfactionActivity, builds a text reply addressed to the inviter, and attaches the rating
 * under weichat. It then shows a progress dialog and sends the reply through EMChatManager,
 * leaving completion to SatisfactionCallback.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.service.SatisfactionActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Submit button of the rating screen: answers the invitation with an "enquiry" message holding the stars
 * (summary) and the comment (detail), sent to the invitation's sender.
 */
public class SatisfactionSubmitter implements View.OnClickListener {

    final SatisfactionActivity activity;

    public SatisfactionSubmitter(SatisfactionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EMMessage invite = SatisfactionActivity.getMessage(activity);
        // Without an invitation there is no one to answer, so the tap does nothing.
        if (invite == null) {
            return;
        }
        String comment = SatisfactionActivity.getCommentEdit(activity).getText().toString();
        EMMessage reply = EMMessage.createSendMessage(EMMessage.Type.TXT);
        reply.setReceipt(invite.getFrom());
        reply.addBody(new TextMessageBody(comment));
        try {
            JSONObject ctrlArgs = new JSONObject();
            try {
                // The invitation's ids are copied so the reply refers to it. If reading the
                // weichat attribute throws, the error is only logged and the reply goes without
                // these ids.
                JSONObject inviteArgs = invite.getJSONObjectAttribute("weichat").optJSONObject("ctrlArgs");
                if (inviteArgs != null) {
                    ctrlArgs.put("inviteId", inviteArgs.opt("inviteId"));
                    ctrlArgs.put("serviceSessionId", inviteArgs.opt("serviceSessionId"));
                }
            } catch (EaseMobException e) {
                e.printStackTrace();
            }
            ctrlArgs.put("detail", comment);
            // The rating is cast to a whole number: 3.5 stars send summary 3.
            ctrlArgs.put("summary", String.valueOf((int) SatisfactionActivity.getRatingBar(activity).getRating()));
            reply.setAttribute("weichat", new JSONObject().put("ctrlType", "enquiry").put("ctrlArgs", ctrlArgs));
        } catch (JSONException e) {
            // A JSON failure is only logged; the message is still sent, possibly without the
            // weichat attribute.
            e.printStackTrace();
        }
        // The dialog is indeterminate and not cancelable (the last two arguments). It is stored on
        // the activity through its static setter.
        SatisfactionActivity.setProgressDialog(activity,
                        ProgressDialog.show(activity, null, activity.getString(R.string.loading), true, false));
        // The invite picks the conversation and, once the reply is sent, is removed from it: the rated invitation goes.
        EMChatManager.getInstance().sendMessage(reply, new SatisfactionCallback(this, invite, invite));
    }
}
