/*
 * Hooks for a chat fragment's host: sent messages, avatar and bubble clicks, custom row views and
 * menu clicks. In the listeners here, a true from a boolean hook skips the fragment's own
 * handling.
 */
package unnamed;

import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.easeui.widget.chatrow.EaseCustomChatRowProvider;

public interface ChatFragmentCallback {
    void onMessageSent(EMMessage message);

    void onAvatarClick(String username);

    void onBubbleLongClick(EMMessage message);

    boolean onBubbleClick(EMMessage message);

    EaseCustomChatRowProvider getChatRowProvider();

    boolean onExtendMenuItemClick(int itemId, View view);

    boolean onInputMenuItemClick(int itemId, View view);
}
