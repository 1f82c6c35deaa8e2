/*
 * Drives the map glue against a maps service. A GoogleMapOptions sent through a Parcel inside
 * fragment arguments must read back field for field. A fragment creator and its support-library
 * twin must each create one delegate across two activity updates, and the delegate's lifecycle
 * calls must reach the fragment. A view creator must place a renderer view in its container.
 * CreatorImpl.calls is a shared log that keeps growing, so the counts are taken as differences
 * from a value read beforehand.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.internal.CreatorImpl;
import com.google.android.gms.maps.model.CameraPosition;

import java.util.Arrays;
import java.util.Collections;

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
        // Writing the Bundle into a Parcel and reading it back makes the options go through their
        // write and read code rather than returning the same object. Rebuilding them needs the
        // GoogleMapOptions class loader.
        args.putParcelable("MapOptions", new GoogleMapOptions(1, (byte) 0, (byte) 1, 2, new CameraPosition(5f), (byte) 1, (byte) 0, (byte) 1, (byte) 0, (byte) 1, (byte) 0));
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(args);
        parcel.setDataPosition(0);
        args = parcel.readBundle(GoogleMapOptions.class.getClassLoader());
        GoogleMapOptions o = args.getParcelable("MapOptions");
        // The expected list repeats the constructor arguments in order, so each accessor listed is
        // paired with the argument at the same position.
        assertEquals(Arrays.asList(1, 0, 1, 2, 5f, 1, 0, 1, 0, 1, 0), Arrays.asList(o.a(), (int) o.b(), (int) o.c(), o.j(), o.k().zoom,
                (int) o.d(), (int) o.e(), (int) o.f(), (int) o.g(), (int) o.h(), (int) o.i()));
        fragment.setArguments(args);
        MapFragmentCreator creator = new MapFragmentCreator(fragment);
        final MapFragmentDelegate[] created = new MapFragmentDelegate[1];
        creator.setListener(d -> created[0] = d);
        // Two creators each get updateActivity twice, yet the final count expects only two more
        // delegates, so a second update on the same creator must not create another.
        int made = Collections.frequency(CreatorImpl.calls, "newMapFragmentDelegate");
        MapFragmentCreator.updateActivity(creator, activity);
        MapFragmentCreator.updateActivity(creator, activity);
        // The listener must have received the very delegate the creator keeps.
        assertSame(created[0], creator.getDelegate());
        SupportMapFragmentCreator support = new SupportMapFragmentCreator(new android.support.v4.app.Fragment());
        support.setListener(d -> { });
        SupportMapFragmentCreator.updateActivity(support, activity);
        SupportMapFragmentCreator.updateActivity(support, activity);
        assertNotNull(support.getDelegate());
        assertEquals(made + 2, Collections.frequency(CreatorImpl.calls, "newMapFragmentDelegate"));
        // onCreate and onStart on the delegate must show up in the log as fragment calls, with
        // onCreate carrying the MapOptions key from the arguments set above; a camera-update
        // delegate must also have been created along the way.
        created[0].onCreate(null);
        created[0].onStart();
        assertTrue(CreatorImpl.calls.contains("newCameraUpdateDelegate"));
        assertTrue(CreatorImpl.calls.containsAll(java.util.Arrays.asList("fragment.onCreate [MapOptions]", "fragment.onStart")));

        FrameLayout container = new FrameLayout(activity);
        MapViewCreator views = new MapViewCreator(container, activity, null);
        int madeViews = Collections.frequency(CreatorImpl.calls, "newMapViewDelegate");
        // The listener calls onCreate on the new delegate as soon as it arrives. After
        // createDelegate the container's first child must be a MapRendererView, and exactly one
        // more map view delegate must be logged.
        views.setListener(d -> d.onCreate(null));
        views.createDelegate();
        assertTrue(container.getChildAt(0) instanceof CreatorImpl.MapRendererView);
        assertNotNull(views.getDelegate());
        assertEquals(madeViews + 1, Collections.frequency(CreatorImpl.calls, "newMapViewDelegate"));
    }
}
