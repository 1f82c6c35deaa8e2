package unnamed;

import android.view.View;

import com.easemob.easeui.EaseConstant;
import com.lanlelio.android.sixcity.ui.service.EaseChatFragmentX;

/**
 * Handles a click that asks for confirmation. Only single chats open the fragment's confirm
 * dialog; for other chat types the click does nothing.
 */
public class ToggleClickListener implements View.OnClickListener {
    final EaseChatFragmentX fragment;
    public ToggleClickListener(EaseChatFragmentX fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.chatType == EaseConstant.CHATTYPE_SINGLE){
            fragment.showConfirmDialog();
        }
    }
}
