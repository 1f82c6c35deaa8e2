/*
 * A tab's two hooks: take a query string and return a flag, and refresh.
 */
package unnamed;

public interface TabCallback {
    public abstract boolean handleQuery(String query);

    public abstract void refreshTab();
}
