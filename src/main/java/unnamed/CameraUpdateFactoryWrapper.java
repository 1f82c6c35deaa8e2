package unnamed;

public final class CameraUpdateFactoryWrapper {

    private final CameraUpdateFactoryDelegate delegate;

    public CameraUpdateFactoryWrapper(CameraUpdateFactoryDelegate paramDelegate) {
        // A null delegate fails here, so delegate is never null afterwards.
        this.delegate = Preconditions.checkNotNull(paramDelegate);
    }

}
