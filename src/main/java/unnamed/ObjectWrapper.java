package unnamed;

import android.os.Binder;
import android.os.IBinder;

/**
 * Wraps a local object so it can be passed to the map service, and unwraps it again.
 */
public final class ObjectWrapper extends Binder implements IObjectWrapper {
    private final Object object;

    private ObjectWrapper(Object object) {
        this.object = object;
    }

    public static IObjectWrapper wrap(Object object) {
        return new ObjectWrapper(object);
    }

    public static Object unwrap(IObjectWrapper wrapper) {
        return wrapper == null ? null : ((ObjectWrapper) wrapper).object;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
