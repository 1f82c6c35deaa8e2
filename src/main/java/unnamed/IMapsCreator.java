package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

/**
 * The map service's entry point: it makes the delegates of fragments, views and factories.
 */
public interface IMapsCreator extends IInterface {
    IMapFragmentDelegate newMapFragmentDelegate(IObjectWrapper activity) throws RemoteException;

    IMapViewDelegate newMapViewDelegate(IObjectWrapper context, GoogleMapOptions options) throws RemoteException;

    CameraUpdateDelegate newCameraUpdateDelegate() throws RemoteException;

    BitmapDescriptorFactoryDelegate newBitmapDescriptorFactoryDelegate() throws RemoteException;
}
