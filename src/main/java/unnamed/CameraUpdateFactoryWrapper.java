/*
 * Holds one CameraUpdateDelegate and rejects a null one with NullPointerException at construction.
 */
package unnamed;

public final class CameraUpdateFactoryWrapper {

    private final CameraUpdateDelegate delegate;

    public CameraUpdateFactoryWrapper(CameraUpdateDelegate delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

}
