package unnamed;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

final class RedirectLimitHandler
        extends DefaultRedirectHandler
{
    /**
     * Counts every redirect check this handler has made. It is never reset.
     */
    int redirectCount;

    RedirectLimitHandler(HttpClientFactory factory) {
        super();
        this.owner = factory;
    }

    @Override
    public final boolean isRedirectRequested(HttpResponse response,
                                             HttpContext context)
    {
        ++this.redirectCount;
        boolean redirect = super.isRedirectRequested(response, context);
        // On top of the default decision, 301 and 302 are followed for the first four checks only,
        // because the count is raised before the test.
        if (!redirect && this.redirectCount < 5) {
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == 301 || statusCode == 302) {
                redirect = true;
            }
        }
        return redirect;
    }

    final HttpClientFactory owner;
}
