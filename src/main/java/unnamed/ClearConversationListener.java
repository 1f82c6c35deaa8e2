/*
 * Answers the clear-history dialog of the chat fragment. A confirmed answer clears the
 * conversation stored under the fragment's conversationId and refreshes the message list.
 */
package unnamed;

import android.os.Bundle;

import com.easemob.chat.EMChatManager;
import com.easemob.easeui.widget.EaseAlertDialog;
import com.lanlelio.android.sixcity.ui.service.EaseChatFragmentX;

public class ClearConversationListener implements EaseAlertDialog.AlertDialogUser {
    final EaseChatFragmentX fragment;

    public ClearConversationListener(EaseChatFragmentX fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean confirmed, Bundle bundle) {
        if (confirmed) {
            EMChatManager.getInstance().clearConversation(fragment.conversationId);
            // Refreshing after the clear removes the deleted messages from the view.
            fragment.messageList.refresh();
        }
    }
}
