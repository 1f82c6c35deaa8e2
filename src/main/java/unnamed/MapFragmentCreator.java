/*
 * Builds a MapFragmentDelegate for a platform Fragment only after both an activity and a listener
 * are supplied. updateActivity and setListener each store their value and call createDelegate, so
 * they may come in either order; once a delegate is stored, further createDelegate calls do
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public class MapFragmentCreator extends DelegateHolder<MapFragmentDelegate> {
    private Activity activity;
    private final Fragment fragment;
    protected OnDelegateCreatedListener<MapFragmentDelegate> listener;

    public MapFragmentCreator(final Fragment fragment) {
        this.fragment = fragment;
    }

    private void setActivity(Activity activity) {
        this.activity = activity;
        createDelegate();
    }

    /**
     * Static entry point to the private setActivity; a non-null activity may trigger delegate
     * creation at once.
     */
    public static void updateActivity(MapFragmentCreator creator, Activity activity){
        creator.setActivity(activity);
    }

    @Override
    protected void setListener(OnDelegateCreatedListener<MapFragmentDelegate> listener) {
        this.listener = listener;
        createDelegate();
    }

    /** Creates the delegate once both the activity and the listener are known. */
    public void createDelegate() {
        if (activity != null && listener != null && getDelegate() == null) {
            try {
                MapsInitializer.initialize(activity);
                IMapFragmentDelegate delegate =
                        CreatorLoader.getCreator(activity).newMapFragmentDelegate(ObjectWrapper.wrap(activity));
                // The field is set before the listener runs, so getDelegate already returns it
                // inside the callback; if Play services are missing it stays null and a later call
                // retries.
                listener.onDelegateCreated(this.delegate = new MapFragmentDelegate(fragment, delegate));
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            } catch (GooglePlayServicesNotAvailableException e) {
                // Without Play services the delegate is left uncreated.
            }
        }
    }
}
