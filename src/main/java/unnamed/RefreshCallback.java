/*
 * Single-method callback whose refresh is invoked by RefreshClickListener after a click while the
 * list is in its error state.
 */
package unnamed;

public interface RefreshCallback {

    public void refresh();
}
