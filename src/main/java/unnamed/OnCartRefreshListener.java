package unnamed;

/**
 * Callback asking the implementer to reload its cart, with a boolean flag.
 */
public interface OnCartRefreshListener {
    public abstract void onCartRefresh(boolean flag);
}
