// Stand-in for the easemob chat SDK 2.x (com.easemob.EMEventListener), which is not served. Called on any thread.
package com.easemob;

import com.easemob.chat.EMNotifierEvent;

public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
