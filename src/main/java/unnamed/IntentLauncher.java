package unnamed;

import android.content.Intent;

/**
 * Starts the intent a button click produces.
 */
public interface IntentLauncher {
    void launchIntent(Intent intent);
}
