package unnamed;

/**
 * Receives the delegate once a DelegateHolder has created it.
 */
public interface OnDelegateCreatedListener<T extends LifecycleDelegate> {
    void onDelegateCreated(T delegate);
}
