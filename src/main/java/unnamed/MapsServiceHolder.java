package unnamed;

/**
 * A holder class for storing a {@link CameraUpdateDelegate} once it has been created.
 */
public final class MapsServiceHolder {

    private static CameraUpdateDelegate instance;

    /**
     * Sets the instance of the {@link CameraUpdateDelegate} to be used; only the first one is kept.
     * @param theDelegate the delegate
     */
    static void setInstance(CameraUpdateDelegate theDelegate) {
        // The first non-null delegate wins, and later calls are ignored. A null argument throws
        // only while nothing is stored yet.
        if (instance == null) {
            instance = Preconditions.checkNotNull(theDelegate);
        }
    }
}
