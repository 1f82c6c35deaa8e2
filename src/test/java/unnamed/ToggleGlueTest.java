/*
 * Checks two pieces of button glue built on a dz host. ActionClickListener must hand the intent
 * from host.i to the launcher only for a click on host.e. Toggling CheckableToggleButton must set
 * host.a to true while the button stays unchecked.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.internal.dz;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ToggleGlueTest {
    @Test
    public void clickOnTheButtonHandsItsIntentToTheLauncher() {
        Context context = RuntimeEnvironment.getApplication();
        dz host = new dz(context);
        host.e = new View(context);
        Intent intent = new Intent("plus.one");
        host.i = () -> intent;
        List<Intent> launched = new ArrayList<>();
        ActionClickListener listener = new ActionClickListener(host, launched::add);
        // The click on a fresh View must be ignored, so launched ends up holding only the intent
        // from the click on host.e.
        listener.onClick(new View(context));
        listener.onClick(host.e);
        assertEquals(java.util.Collections.singletonList(intent), launched);

        CheckableToggleButton button = new CheckableToggleButton(host, context);
        // After toggle, host.a must be true while the button itself still reports unchecked.
        button.toggle();
        assertTrue(host.a);
        assertFalse(button.isChecked());
    }
}
