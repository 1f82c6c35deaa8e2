/*
 * Passes the input menu's picks to the chat fragment: plain text is sent as a text message and an
 * emoji as an expression message.
 */
package unnamed;

import com.easemob.easeui.domain.EaseEmojicon;
import com.lanlelio.android.sixcity.ui.service.EaseChatFragmentX;

public class ChatFragmentInputListener implements EmojiconMenuCallback {
    final EaseChatFragmentX fragment;

    public ChatFragmentInputListener(EaseChatFragmentX fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTextSelected(String text) {
        fragment.sendTextMessage(text);
    }

    @Override
    public void onEmojiconSelected(EaseEmojicon emojicon) {
        // The expression message carries both the emoji's name and its identity code.
        fragment.sendExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
    }
}
