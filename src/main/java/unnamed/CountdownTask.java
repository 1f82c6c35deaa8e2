/*
 * Timer tick for CountdownTimer: each run posts a what-1111 message carrying remaining in arg1,
 * then stops the timer at zero or decrements, so starting at 3 posts 3, 2, 1, 0.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.TimerTask;

class CountdownTask extends TimerTask {

    final CountdownTimer m;
    final Handler handler;

    CountdownTask(CountdownTimer m, Handler handler) {
        super();
        this.m = m;
        this.handler = handler;
    }

    @Override
    public void run() {
        Message message = handler.obtainMessage();
        message.what = 1111;
        message.arg1 = m.remaining;
        handler.sendMessage(message);
        if (m.remaining == 0) {
            m.stop();

        } else {
            m.remaining = m.remaining - 1;
        }
    }

}
