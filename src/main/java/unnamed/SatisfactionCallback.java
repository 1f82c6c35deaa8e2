/*
 * Callback that posts both outcomes to the UI thread of the SatisfactionSubmitter's activity,
 * success as SatisfactionSuccessRunnable and error as SatisfactionErrorRunnable.
 */
package unnamed;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

class SatisfactionCallback implements EMCallBack {

    final SatisfactionSubmitter parent;
    final EMMessage             message;
    final EMMessage             ratedMessage;

    SatisfactionCallback(SatisfactionSubmitter parent, EMMessage message, EMMessage ratedMessage) {
        this.parent = parent;
        this.message = message;
        this.ratedMessage = ratedMessage;
    }

    @Override
    public void onSuccess() {
        parent.activity.runOnUiThread(new SatisfactionSuccessRunnable(this));
    }

    @Override
    public void onProgress(int p, String s) {
    }

    @Override
    public void onError(int code, String message) {
        // The error code and message are dropped, and the error runnable shows a fixed text.
        parent.activity.runOnUiThread(new SatisfactionErrorRunnable(this));
    }
}
