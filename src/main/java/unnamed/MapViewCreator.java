/*
 * Builds a MapViewDelegate for a ViewGroup from the context and options fixed at construction.
 * Creation needs only a listener, so setListener triggers it.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public class MapViewCreator extends DelegateHolder<MapViewDelegate> {
    private final Context context;
    private final GoogleMapOptions options;
    protected OnDelegateCreatedListener<MapViewDelegate> listener;
    private final ViewGroup container;

    public MapViewCreator(ViewGroup container, Context context, GoogleMapOptions options) {
        this.container = container;
        this.context = context;
        this.options = options;
    }

    @Override
    protected void setListener(OnDelegateCreatedListener<MapViewDelegate> listener) {
        this.listener = listener;
        createDelegate();
    }

    public void createDelegate() {
        // Unlike the fragment creators, no activity is awaited and MapsInitializer is not called;
        // the options go straight to the remote creator.
        if (listener != null && getDelegate() == null) {
            try {
                IMapViewDelegate delegate =
                        CreatorLoader.getCreator(context)
                                .newMapViewDelegate(ObjectWrapper.wrap(context), options);
                // Stored before notifying, so getDelegate is set inside the callback; without Play
                // services it stays null and the next setListener call retries.
                listener.onDelegateCreated(this.delegate = new MapViewDelegate(container, delegate));
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            } catch (GooglePlayServicesNotAvailableException e) {
                // Without Play services the delegate is left uncreated.
            }
        }
    }
}
