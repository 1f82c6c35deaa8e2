package unnamed;

/**
 * Callback that receives the index of a selected entry.
 */
public interface OnTabIndexListener {
    public abstract void onIndexSelected(int i);
}
