/*
 * Relays each lifecycle call of a platform Fragment to a remote IMapFragmentDelegate, wrapping the
 * inflater, container and activity with ObjectWrapper and unwrapping the returned view. Map
 * options travel under the "MapOptions" key: onInflate reads them from the attributes bundle, and
 * onCreate copies them from the fragment arguments into the state bundle. Every RemoteException is
 * rethrown as an unchecked RuntimeRemoteException.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Forwards the lifecycle of a {@link Fragment} to a remote map fragment delegate.
 */
public class MapFragmentDelegate implements LifecycleDelegate {

    private final IMapFragmentDelegate delegate;
    private final Fragment fragment;

    public MapFragmentDelegate(Fragment fragment, IMapFragmentDelegate delegate) {
        // Both arguments are required; a null one throws NullPointerException here rather than at
        // the first lifecycle call.
        this.delegate = Preconditions.checkNotNull(delegate);
        this.fragment = Preconditions.checkNotNull(fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IObjectWrapper view;
        try {
            view = delegate.onCreateView(ObjectWrapper.wrap(inflater), ObjectWrapper.wrap(container), savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        // The remote side returns a wrapped object, which is unwrapped and cast to View.
        return (View) ObjectWrapper.unwrap(view);
    }

    @Override
    public void onDestroy() {
        try {
            delegate.onDestroy();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState) {
        // attrs must not be null; a missing key gives null options, which are still passed on.
        GoogleMapOptions options = attrs.getParcelable("MapOptions");
        try {
            delegate.onInflate(ObjectWrapper.wrap(activity), options, savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /** Copies the map options from the fragment arguments into the state before creating. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // A null state becomes an empty bundle so the options have somewhere to go and the
            // remote onCreate always receives a bundle.
            if (savedInstanceState == null) {
                savedInstanceState = new Bundle();
            }
            Bundle arguments = fragment.getArguments();
            // Only arguments holding the key are copied; without them the remote side gets the
            // state unchanged.
            if (arguments != null && arguments.containsKey("MapOptions")) {
                BundleHelper.putParcelable(savedInstanceState, "MapOptions",
                        arguments.getParcelable(("MapOptions")));
            }
            delegate.onCreate(savedInstanceState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public void onPause() {
        try {
            delegate.onPause();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            delegate.onSaveInstanceState(outState);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public void onDestroyView() {
        try {
            delegate.onDestroyView();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public void onStart() {
        try {
            delegate.onStart();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public void onStop() {
        try {
            delegate.onStop();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
