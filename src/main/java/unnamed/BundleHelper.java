package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public final class BundleHelper {

    /** Puts the value into the bundle under key. */
    public static void putParcelable(Bundle bundle, String key, Parcelable value) {
        bundle.putParcelable(key, value);
    }
}
