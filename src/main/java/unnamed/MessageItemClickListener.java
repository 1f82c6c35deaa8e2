/*
 * Handles taps on the chat message list. Avatar and bubble events go to the fragment's optional
 * chatExtraProvider. A resend tap asks for confirmation first and then resends through the
 * fragment.
 */
package unnamed;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.widget.EaseAlertDialog;
import com.easemob.easeui.widget.EaseChatMessageList;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.ui.service.EaseChatFragmentX;

public class MessageItemClickListener implements EaseChatMessageList.MessageListItemClickListener {
    final EaseChatFragmentX fragment;

    public MessageItemClickListener(EaseChatFragmentX fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserAvatarClick(String username) {
        if (fragment.chatExtraProvider != null) {
            fragment.chatExtraProvider.onAvatarClick(username);
        }

    }

    @Override
    public void onResendClick(final EMMessage message) {
        // The resend waits for the dialog. ResendConfirmListener holds the message until the
        // answer comes.
        new EaseAlertDialog(fragment.getActivity(), R.string.resend, R.string.confirm_resend, null, new ResendConfirmListener(this, message), true).show();
    }

    @Override
    public void onBubbleLongClick(EMMessage message) {
        // The long-pressed message is stored in fragment.pendingMessage even when there is no
        // provider.
        fragment.pendingMessage = message;
        if(fragment.chatExtraProvider != null){
            fragment.chatExtraProvider.onBubbleLongClick(message);
        }
    }

    @Override
    public boolean onBubbleClick(EMMessage message) {
        if (fragment.chatExtraProvider != null) {
            return fragment.chatExtraProvider.onBubbleClick(message);
        }
        // With no provider, the click counts as not handled.
        return false;
    }

}
