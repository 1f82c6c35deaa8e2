package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.lanlelio.android.sixcity.ui.service.EaseChatFragmentX;

// Hides the keyboard and the input menu's extras on touch; the event is not consumed.
public class InputTouchListener implements View.OnTouchListener {
    final EaseChatFragmentX fragment;
    public InputTouchListener(EaseChatFragmentX fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs for every touch event, including moves, so hiding repeats throughout a gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.hideKeyboard();
        fragment.inputMenu.hideExtendMenu();
        return false;
    }
}
