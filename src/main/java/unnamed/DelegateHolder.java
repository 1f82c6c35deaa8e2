/*
 * Base for creators that build one LifecycleDelegate on demand and expose it through getDelegate;
 * subclasses assign the delegate field.
 */
package unnamed;

public abstract class DelegateHolder<T extends LifecycleDelegate> {
    protected T delegate;
    boolean created = false;

    /**
     * Returns the held delegate.
     */
    public final T getDelegate() {
        return delegate;
    }

    protected abstract void setListener(OnDelegateCreatedListener<T> listener);
}
