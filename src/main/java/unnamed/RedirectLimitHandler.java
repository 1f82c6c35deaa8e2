package unnamed;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

final class RedirectLimitHandler
        extends DefaultRedirectHandler
{
    /**
     * Holds the redirect check count of the most recent request execution.
     */
    int redirectCount;

    private static final String REDIRECT_COUNT_ATTRIBUTE = "RedirectLimitHandler.redirectCount";

    RedirectLimitHandler(HttpClientFactory factory) {
        super();
        this.owner = factory;
    }

    @Override
    public final boolean isRedirectRequested(HttpResponse response,
                                             HttpContext context)
    {
        Object previous = context.getAttribute(REDIRECT_COUNT_ATTRIBUTE);
        int count = (previous instanceof Integer ? ((Integer) previous).intValue() : 0) + 1;
        context.setAttribute(REDIRECT_COUNT_ATTRIBUTE, Integer.valueOf(count));
        this.redirectCount = count;
        boolean redirect = super.isRedirectRequested(response, context);
        // On top of the default decision, 301 and 302 are followed for the first four checks
        // of each request only, because the count is raised before the test.
        if (!redirect && count < 5) {
            int statusCode = response.getStatusLine().getStatusCode();
            if (statusCode == 301 || statusCode == 302) {
                redirect = true;
            }
        }
        if (!redirect) {
            context.removeAttribute(REDIRECT_COUNT_ATTRIBUTE);
        }
        return redirect;
    }

    final HttpClientFactory owner;
}
