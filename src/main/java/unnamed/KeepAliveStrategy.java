/*
 * Tells Apache HttpClient to keep each connection open for a fixed time, whatever the response's
 * headers say.
 */
package unnamed;

import org.apache.http.HttpResponse;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.protocol.HttpContext;

final class KeepAliveStrategy implements ConnectionKeepAliveStrategy {
    final HttpClientFactory owner;

    KeepAliveStrategy(HttpClientFactory owner) {
        this.owner = owner;
    }

    /**
     * The result is in milliseconds: 180 * 1000 = 180000.
     */
    @Override
    public final long getKeepAliveDuration(HttpResponse response,
                                           HttpContext context) {
        // Keep alive for 3 minutes
        return 180 * 1000;
    }
}
