/*
 * Closes the activity hosting the chat fragment when the view it is set on is clicked, which
 * leaves the chat screen.
 */
package unnamed;

public interface BrowserListener {
    void onShareUrl(String url);

    void onCartRequested();
}
