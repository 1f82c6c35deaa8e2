/*
 * Declares the map service's side of a map view, one call per lifecycle step, each able to fail
 * with RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The map service's side of a map view.
 */
public interface IMapViewDelegate extends IInterface {
    void onDestroy() throws RemoteException;

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    /**
     * The view comes back wrapped in an IObjectWrapper.
     */
    IObjectWrapper getView() throws RemoteException;

    void onPause() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
