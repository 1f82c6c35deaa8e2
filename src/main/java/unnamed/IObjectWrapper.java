package unnamed;

import android.os.IInterface;

/**
 * An object handed across the map service boundary; see ObjectWrapper.
 */
public interface IObjectWrapper extends IInterface {
}
