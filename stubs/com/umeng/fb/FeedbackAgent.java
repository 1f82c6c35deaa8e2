// Stand-in for the Umeng feedback SDK (com.umeng.fb), which is not served. startFeedbackActivity opens the
// SDK's conversation screen by name, as the SDK does; here that screen is the plain stand-in ConversationActivity.
package com.umeng.fb;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class FeedbackAgent {
    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context;
    }

    public void startFeedbackActivity() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context, "com.umeng.fb.ConversationActivity"));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
