/*
 * Drives a remote IMapViewDelegate for a map shown inside a caller-supplied ViewGroup rather than
 * a fragment. Only onCreate, onStart, onPause, onStop, onSaveInstanceState and onDestroy reach the
 * remote side; the fragment-only callbacks throw UnsupportedOperationException.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Forwards the lifecycle of a map view to a remote map view delegate and shows its view
 * in the given container.
 */
public class MapViewDelegate implements LifecycleDelegate {

    private final ViewGroup container;
    private final IMapViewDelegate delegate;
    /**
     * Null until onCreate runs; afterwards holds the remote view last placed in the container.
     */
    private View view;

    public MapViewDelegate(ViewGroup container, IMapViewDelegate delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
        // Both references are checked once here so later calls can use them without null checks.
        this.container = Preconditions.checkNotNull(container);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is attached by onCreate instead, so callers must not route view creation here.
        throw new UnsupportedOperationException("onCreateView not allowed on MapViewDelegate");
    }

    @Override
    public void onDestroy() {
        try {
            // A RemoteException from any forwarded call surfaces as an unchecked
            // RuntimeRemoteException.
            delegate.onDestroy();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public void onInflate(Activity activity, Bundle bundle, Bundle savedInstanceState) {
        throw new UnsupportedOperationException("onInflate not allowed on MapViewDelegate");
    }

    /** Creates the remote map and replaces the container's content with its view. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            delegate.onCreate(savedInstanceState);
            // The view is requested only after the remote onCreate, and removeAllViews clears the
            // container first, so a repeated onCreate leaves exactly one child in it.
            view = (View) ObjectWrapper.unwrap(delegate.getView());
            container.removeAllViews();
            container.addView(view);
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
        throw new UnsupportedOperationException("onDestroyView not allowed on MapViewDelegate");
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

    /**
     * Returns the remote delegate itself, not this wrapper.
     */
    public IMapViewDelegate getDelegate() {
        return delegate;
    }
}
