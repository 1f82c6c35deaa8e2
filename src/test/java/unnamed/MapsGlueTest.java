package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.internal.CreatorImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MapsGlueTest {
    @Test
    public void initializerAndDelegatesReachTheMapService() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        Fragment fragment = new Fragment();
        Bundle args = new Bundle();
        args.putParcelable("MapOptions", new GoogleMapOptions(1, (byte) 0, (byte) 0, 1, null, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1));
        fragment.setArguments(args);
        MapFragmentCreator creator = new MapFragmentCreator(fragment);
        final MapFragmentDelegate[] created = new MapFragmentDelegate[1];
        creator.setListener(d -> created[0] = d);
        MapFragmentCreator.updateActivity(creator, activity);
        created[0].onCreate(null);
        created[0].onStart();
        assertTrue(CreatorImpl.calls.contains("newCameraUpdateDelegate"));
        assertTrue(CreatorImpl.calls.containsAll(java.util.Arrays.asList("fragment.onCreate [MapOptions]", "fragment.onStart")));

        FrameLayout container = new FrameLayout(activity);
        MapViewCreator views = new MapViewCreator(container, activity, null);
        views.setListener(d -> d.onCreate(null));
        assertTrue(container.getChildAt(0) instanceof CreatorImpl.MapRendererView);
    }
}
