/*
 * Declares remote factory calls for camera updates: zooming, scrolling, and moves to a camera
 * position, a point or bounds. Each returns its result as an IObjectWrapper and may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface CameraUpdateDelegate extends IInterface {

    IObjectWrapper zoomIn() throws RemoteException;

    IObjectWrapper zoomTo(float zoom) throws RemoteException;

    IObjectWrapper scrollBy(float x, float y) throws RemoteException;

    IObjectWrapper zoomByAt(float amount, int x, int y) throws RemoteException;

    IObjectWrapper newCameraPosition(CameraPosition position) throws RemoteException;

    IObjectWrapper newLatLng(LatLng latLng) throws RemoteException;

    IObjectWrapper newLatLngZoom(LatLng latLng, float zoom)throws RemoteException;

    IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) throws RemoteException;

    /**
     * The three int arguments carry no names here, so callers must pass them in the order the
     * implementing side expects.
     */
    IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int i, int j, int k) throws RemoteException;

    IObjectWrapper zoomOut() throws RemoteException;

    IObjectWrapper zoomBy(float amount) throws RemoteException;
}
