/*
 * Declares the map service's side of a map fragment: one call per fragment lifecycle step, each
 * able to fail with RemoteException because it crosses a binder. Activity, inflater, container and
 * the created view pass as IObjectWrapper values.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

/**
 * The map service's side of a map fragment.
 */
public interface IMapFragmentDelegate extends IInterface {
    /**
     * The inflater and container go in wrapped, and the view comes back wrapped in the same way.
     */
    IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle savedInstanceState) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onInflate(IObjectWrapper activity, GoogleMapOptions options, Bundle savedInstanceState) throws RemoteException;

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    void onPause() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void onDestroyView() throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
