package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Remote camera update factory. Every method may throw RemoteException and returns its result
 * wrapped in an IObjectWrapper. MapsServiceHolder keeps the first instance that MapsInitializer
 * obtains.
 */
public interface CameraUpdateDelegate extends IInterface {

    IObjectWrapper zoomIn() throws RemoteException;

    IObjectWrapper zoomTo(float paramFloat) throws RemoteException;

    IObjectWrapper scrollBy(float paramFloat1, float paramFloat2) throws RemoteException;

    IObjectWrapper zoomByAt(float paramFloat, int paramInt1, int paramInt2) throws RemoteException;

    IObjectWrapper newCameraPosition(CameraPosition paramCameraPosition) throws RemoteException;

    IObjectWrapper newLatLng(LatLng paramLatLng) throws RemoteException;

    IObjectWrapper newLatLngZoom(LatLng paramLatLng, float paramFloat)throws RemoteException;

    IObjectWrapper newLatLngBounds(LatLngBounds paramBounds, int paramInt) throws RemoteException;

    IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int i, int j, int k) throws RemoteException;

    IObjectWrapper zoomOut() throws RemoteException;

    IObjectWrapper zoomBy(float paramFloat) throws RemoteException;
}
