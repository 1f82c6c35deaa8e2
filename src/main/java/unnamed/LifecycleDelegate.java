package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The lifecycle calls a map fragment or map view hands on to its delegate.
 */
public interface LifecycleDelegate {
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onDestroy();

    void onInflate(Activity activity, Bundle attrs, Bundle savedInstanceState);

    void onCreate(Bundle savedInstanceState);

    void onPause();

    void onSaveInstanceState(Bundle outState);

    void onDestroyView();

    void onStart();

    void onStop();
}
