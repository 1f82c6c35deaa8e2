/*
 * Loads two thumbnails through a ThumbnailClient connected to a local ThumbnailServiceImpl. One is
 * a 200 by 100 red PNG written to the app cache, the other a file that does not exist. Results
 * come back through the main looper, so nothing is checked until it is idled. The found image must
 * arrive with status 0 and a descriptor holding a 48 by 24 red bitmap; the missing one must arrive
 * with status 8 and no descriptor.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.plus.internal.ThumbnailServiceImpl;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThumbnailClientTest {
    @Test
    public void loadedThumbnailReachesTheListener() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ThumbnailClient client = new ThumbnailClient();
        client.connect(new ThumbnailServiceImpl(RuntimeEnvironment.getApplication()));
        final Object[] got = new Object[4];
        // Each listener writes into its own pair of slots in got, so the two results can be told
        // apart whatever order they arrive in.
        client.loadThumbnail((result, pfd) -> { got[0] = result; got[1] = pfd; }, Uri.fromFile(photo), 48);
        client.loadThumbnail((result, pfd) -> { got[2] = result; got[3] = pfd; }, Uri.fromFile(new File(photo.getParent(), "gone.png")), 48);
        // The assertions after this line assume that both listeners have run once the posted
        // main-looper work is done.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((StatusResult) got[0]).getStatus());
        Bitmap thumb = BitmapFactory.decodeFileDescriptor(((ParcelFileDescriptor) got[1]).getFileDescriptor());
        // The requested 48 applies to the longer side: 200 by 100 scaled to width 48 keeps the 2:1
        // ratio, giving height 24.
        assertEquals(java.util.Arrays.asList(48, 24, Color.RED),
                java.util.Arrays.asList(thumb.getWidth(), thumb.getHeight(), thumb.getPixel(10, 10)));
        assertEquals(8, ((StatusResult) got[2]).getStatus());
        assertNull(got[3]);
    }
}
