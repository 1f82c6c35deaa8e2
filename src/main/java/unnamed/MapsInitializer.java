package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Initializes the map factory delegates from the remote creator.
 */
public final class MapsInitializer {
    /**
     * Obtains the remote creator for the context and stores its factory delegates.
     *
     * @param context the context used to obtain the remote creator
     * @throws GooglePlayServicesNotAvailableException if Google Play services is not available.
     */
    public static void initialize(Context context) throws GooglePlayServicesNotAvailableException {
        // A null context fails before any remote call.
        Preconditions.checkNotNull(context);
        IMapsCreator delegate = CreatorLoader.getCreator(context);
        try {
            // Each call requests new delegates, but MapsServiceHolder keeps only the first one it
            // receives. A later call does not replace it.
            MapsServiceHolder.setInstance(delegate.newCameraUpdateDelegate());
            BitmapDescriptorFactoryHolder.setInstance(delegate.newBitmapDescriptorFactoryDelegate());
        } catch (RemoteException e) {
            // Remote failures surface unchecked. Only the missing Play services case stays a
            // checked exception.
            throw new RuntimeRemoteException(e);
        }
    }
}
