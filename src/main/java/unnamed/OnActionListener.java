package unnamed;

/**
 * Callback with no arguments, run to make the implementer perform its action.
 */
public interface OnActionListener {
    public abstract void onAction();
}
