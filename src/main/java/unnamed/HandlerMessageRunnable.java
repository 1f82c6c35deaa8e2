/*
 * Runnable that sends an empty message, obtained from the handler's pool, to that same handler, so
 * handleMessage runs on the handler's thread; the fragment is only held.
 */
package unnamed;

import android.os.Handler;

import com.lanlelio.android.sixcity.ui.MySixCity.FragmentMySixCity;

public class HandlerMessageRunnable implements Runnable {
    final FragmentMySixCity fragment;
    final Handler handler;

    public HandlerMessageRunnable(FragmentMySixCity fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.sendMessage(handler.obtainMessage());
    }
}
