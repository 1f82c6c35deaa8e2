/*
 * Keeps one BitmapDescriptorFactoryDelegate for the whole process, set by the first call that
 * finds none stored.
 */
package unnamed;

/**
 * Keeps the first BitmapDescriptorFactoryDelegate that MapsInitializer obtains.
 */
public final class BitmapDescriptorFactoryHolder {

    private static BitmapDescriptorFactoryDelegate instance;

    static void setInstance(BitmapDescriptorFactoryDelegate theDelegate) {
        // Once a delegate is stored, later calls leave it in place.
        if (instance == null) {
            instance = Preconditions.checkNotNull(theDelegate);
        }
    }
}
