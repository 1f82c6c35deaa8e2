package unnamed;

import android.view.View;

import com.lanlelio.android.sixcity.ui.service.EaseChatFragmentX;

public class BackClickListener implements View.OnClickListener {
    final EaseChatFragmentX fragment;
    public BackClickListener(EaseChatFragmentX fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Finishes the whole hosting activity.
        fragment.getActivity().finish();
    }
}
