/*
 * Loads the map service's creator by reflection once, caches it in a static field, and returns the
 * cached instance on later calls.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;

/**
 * Finds the map service. Without it the caller gets GooglePlayServicesNotAvailableException.
 */
public final class CreatorLoader {
    private static final String CREATOR_CLASS = "com.google.android.gms.maps.internal.CreatorImpl";
    private static IMapsCreator creator;

    /**
     * Synchronized so that concurrent first calls create only one creator.
     */
    public static synchronized IMapsCreator getCreator(Context context) throws GooglePlayServicesNotAvailableException {
        Preconditions.checkNotNull(context);
        if (creator == null) {
            try {
                // If the class is missing or cannot be instantiated, the caller gets the exception
                // instead of a creator.
                creator = (IMapsCreator) Class.forName(CREATOR_CLASS).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new GooglePlayServicesNotAvailableException(1);
            }
        }
        return creator;
    }
}
