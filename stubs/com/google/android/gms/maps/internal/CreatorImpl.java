// Stand-in for the Google Play services map service (not served), found by unnamed.CreatorLoader: it makes the
// fragment, view and factory delegates, renders a plain grid as the map, and records the lifecycle calls it gets.
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapDescriptorFactoryDelegate;
import unnamed.CameraUpdateDelegate;
import unnamed.IMapFragmentDelegate;
import unnamed.IMapViewDelegate;
import unnamed.IMapsCreator;
import unnamed.IObjectWrapper;
import unnamed.ObjectWrapper;

public class CreatorImpl implements IMapsCreator {
    /** Every call any delegate of this service received, in order, e.g. "fragment.onStart". */
    public static final List<String> calls = new ArrayList<>();

    /** The map: a light background with grid lines. */
    public static class MapRendererView extends View {
        private final Paint paint = new Paint();

        public MapRendererView(Context context) {
            super(context);
            // This map draws only a grid line every 64 pixels over a fixed light background,
            // whereas the real map service draws map tiles.
            setBackgroundColor(Color.rgb(0xE8, 0xF0, 0xE0));
            paint.setColor(Color.GRAY);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (int x = 0; x < getWidth(); x += 64) {
                canvas.drawLine(x, 0, x, getHeight(), paint);
            }
            for (int y = 0; y < getHeight(); y += 64) {
                canvas.drawLine(0, y, getWidth(), y, paint);
            }
        }
    }

    private static void record(String call) {
        calls.add(call);
    }

    @Override
    public IMapFragmentDelegate newMapFragmentDelegate(IObjectWrapper activity) {
        record("newMapFragmentDelegate");
        return new IMapFragmentDelegate() {
            public IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, Bundle state) {
                record("fragment.onCreateView");
                return ObjectWrapper.wrap(new MapRendererView(((LayoutInflater) ObjectWrapper.unwrap(inflater)).getContext()));
            }
            public void onDestroy() { record("fragment.onDestroy"); }
            // The options and state handed to onInflate are ignored and only the call is recorded.
            public void onInflate(IObjectWrapper a, GoogleMapOptions options, Bundle state) { record("fragment.onInflate"); }
            // The sorted key set of state is recorded, so a null state throws here.
            public void onCreate(Bundle state) { record("fragment.onCreate " + new java.util.TreeSet<>(state.keySet())); }
            public void onPause() { record("fragment.onPause"); }
            public void onSaveInstanceState(Bundle outState) { record("fragment.onSaveInstanceState"); }
            public void onDestroyView() { record("fragment.onDestroyView"); }
            public void onStart() { record("fragment.onStart"); }
            public void onStop() { record("fragment.onStop"); }
            public IBinder asBinder() { return null; }
        };
    }

    @Override
    public IMapViewDelegate newMapViewDelegate(IObjectWrapper context, GoogleMapOptions options) {
        record("newMapViewDelegate");
        final View view = new MapRendererView((Context) ObjectWrapper.unwrap(context));
        return new IMapViewDelegate() {
            public void onDestroy() { record("view.onDestroy"); }
            public void onCreate(Bundle state) { record("view.onCreate"); }
            public IObjectWrapper getView() { return ObjectWrapper.wrap(view); }
            public void onPause() { record("view.onPause"); }
            public void onSaveInstanceState(Bundle outState) { record("view.onSaveInstanceState"); }
            public void onStart() { record("view.onStart"); }
            public void onStop() { record("view.onStop"); }
            public IBinder asBinder() { return null; }
        };
    }

    @Override
    public CameraUpdateDelegate newCameraUpdateDelegate() {
        record("newCameraUpdateDelegate");
        return new CameraUpdateDelegate() {
            // Each camera update is wrapped as a descriptive string or as the argument itself, not
            // as an update that moves any camera.
            public IObjectWrapper zoomIn() { return ObjectWrapper.wrap("zoomIn"); }
            public IObjectWrapper zoomTo(float zoom) { return ObjectWrapper.wrap("zoomTo " + zoom); }
            public IObjectWrapper scrollBy(float x, float y) { return ObjectWrapper.wrap("scrollBy " + x + "," + y); }
            public IObjectWrapper zoomByAt(float amount, int x, int y) { return ObjectWrapper.wrap("zoomBy " + amount + " at " + x + "," + y); }
            public IObjectWrapper newCameraPosition(CameraPosition position) { return ObjectWrapper.wrap(position); }
            public IObjectWrapper newLatLng(LatLng latLng) { return ObjectWrapper.wrap(latLng); }
            // The zoom is ignored and only the LatLng is wrapped, whereas the real factory's
            // update also sets the zoom; the next two methods likewise drop padding, width and
            // height.
            public IObjectWrapper newLatLngZoom(LatLng latLng, float zoom) { return ObjectWrapper.wrap(latLng); }
            public IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) { return ObjectWrapper.wrap(bounds); }
            public IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) { return ObjectWrapper.wrap(bounds); }
            public IObjectWrapper zoomOut() { return ObjectWrapper.wrap("zoomOut"); }
            public IObjectWrapper zoomBy(float amount) { return ObjectWrapper.wrap("zoomBy " + amount); }
            public IBinder asBinder() { return null; }
        };
    }

    @Override
    public BitmapDescriptorFactoryDelegate newBitmapDescriptorFactoryDelegate() {
        record("newBitmapDescriptorFactoryDelegate");
        return new BitmapDescriptorFactoryDelegate() {
            public IBinder asBinder() { return null; }
        };
    }

    @Override
    public IBinder asBinder() {
        // Every asBinder in this service returns null instead of a Binder, so these delegates can
        // only be reached by direct in-process calls.
        return null;
    }
}
