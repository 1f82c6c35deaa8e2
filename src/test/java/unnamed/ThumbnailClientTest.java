package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.plus.internal.ThumbnailServiceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThumbnailClientTest {
    @Test
    public void loadedThumbnailReachesTheListener() {
        ThumbnailClient client = new ThumbnailClient();
        client.connect(new ThumbnailServiceImpl(RuntimeEnvironment.getApplication().getCacheDir()));
        final Object[] got = new Object[2];
        client.loadThumbnail((result, pfd) -> { got[0] = result; got[1] = pfd; }, Uri.parse("content://photos/1"), 48);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((StatusResult) got[0]).getStatus());
        assertTrue(((ParcelFileDescriptor) got[1]).getStatSize() > 0);
    }
}
