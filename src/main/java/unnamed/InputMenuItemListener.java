/*
 * Handles clicks on the input menu's prompt items. A provider may take the click; otherwise the
 * matching preset label is put into the input box.
 */
package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.ui.service.EaseChatFragmentX;

public class InputMenuItemListener implements ExtendPromptClickCallback {
    final EaseChatFragmentX fragment;
    public InputMenuItemListener(EaseChatFragmentX fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, View view) {
        if (fragment.chatExtraProvider != null && fragment.chatExtraProvider.onInputMenuItemClick(position, view)) {
            return;
        }
        // Positions count from 1, so position 1 reads menuLabelIds[0]. The label is only placed in
        // the input box, not sent.
        fragment.inputMenu.setInputMessage(fragment.menuLabelIds[position - 1]);
    }
}
