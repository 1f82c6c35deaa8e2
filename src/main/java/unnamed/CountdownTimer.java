/*
 * Runs a once-per-second countdown on a java.util.Timer thread, driving CountdownTask, which
 * reports each value to the given Handler; start and stop are synchronized on this instance.
 */
package unnamed;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 获取验证码，重新获取时间显示
 */
public class CountdownTimer {
    int remaining;
    private Timer timer;
    private TimerTask timerTask;

    public synchronized void start(Handler handler, int seconds) {
        // Cancels any earlier countdown so only one ticks against remaining.
        stop();
        remaining = seconds;
        timerTask = new CountdownTask(this, handler);
        timer = new Timer();
        timer.schedule(timerTask, 0, 1000);
    }

    public synchronized void stop() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
