package unnamed;

public abstract class DelegateHolder {
    protected Delegate delegate;
    boolean created = false;

    /**
     * Returns the held delegate.
     */
    public final Delegate getDelegate() {
        // Null until a subclass assigns delegate, so callers must handle a null result.
        return delegate;
    }
}
