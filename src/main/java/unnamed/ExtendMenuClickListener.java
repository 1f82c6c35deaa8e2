/*
 * Handles clicks on the chat fragment's extend menu. A provider may take the click; otherwise the
 * item id picks camera or gallery.
 */
package unnamed;

import android.view.View;

import com.easemob.easeui.widget.EaseChatExtendMenu;
import com.lanlelio.android.sixcity.ui.service.EaseChatFragmentX;

public class ExtendMenuClickListener implements EaseChatExtendMenu.EaseChatExtendMenuItemClickListener {
    final EaseChatFragmentX fragment;

    public ExtendMenuClickListener(EaseChatFragmentX fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(int itemId, View view) {
        // The provider gets the first chance. Returning true stops the built-in handling below.
        if (fragment.chatExtraProvider != null && fragment.chatExtraProvider.onExtendMenuItemClick(itemId, view)) {
            return;
        }
        // Item 1 takes a photo and item 2 picks an image. Any other id is ignored.
        switch (itemId) {
            case 1: // 照相
                fragment.takePhoto();
                break;
            case 2: // 图片
                fragment.pickImage();
                break;

            default:
                break;
        }
    }
}
