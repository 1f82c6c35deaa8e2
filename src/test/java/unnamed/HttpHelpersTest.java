/*
 * Checks three Apache HttpClient helpers and one request interceptor in a single Robolectric test.
 * It covers which exceptions and attempt numbers the retry handler accepts, the fixed keep-alive
 * duration, and how many redirects one handler allows within one context. It also checks the curl
 * command line that the logging interceptor writes under a tag once curl logging is enabled. The
 * POST request and context built in the middle serve both the redirect handler and the
 * interceptor.
 */
package unnamed;

import static org.junit.Assert.*;

import android.util.Log;

import java.net.SocketException;

import org.apache.http.HttpVersion;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.ExecutionContext;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpHelpersTest {
    @Test
    public void helpersApplyTheirRules() throws Exception {
        // A dropped response and a socket error whose message is a broken pipe must be retried at
        // attempts 1 and 2. A reset connection is refused even at attempt 1, and a dropped
        // response is refused at attempt 3.
        BrokenPipeRetryHandler retry = new BrokenPipeRetryHandler();
        assertTrue(retry.retryRequest(new NoHttpResponseException("dropped"), 1, null));
        assertTrue(retry.retryRequest(new SocketException("Broken pipe"), 2, null));
        assertFalse(retry.retryRequest(new SocketException("Connection reset"), 1, null));
        assertFalse(retry.retryRequest(new NoHttpResponseException("dropped"), 3, null));
        // 180000 ms is three minutes, asserted with null for the constructor argument and for both
        // call arguments.
        assertEquals(180000L, new KeepAliveStrategy(null).getKeepAliveDuration(null, null));

        HttpPost post = new HttpPost("http://127.0.0.1/gateway");
        post.addHeader("Authorization", "secret");
        post.setEntity(new StringEntity("a=1"));
        BasicHttpContext context = new BasicHttpContext();
        context.setAttribute(ExecutionContext.HTTP_REQUEST, post);
        // Five 302 answers go through the same handler and the same context: the first four are
        // accepted and the fifth is refused, so at most four redirects are followed.
        RedirectLimitHandler redirects = new RedirectLimitHandler(null);
        BasicHttpResponse moved = new BasicHttpResponse(HttpVersion.HTTP_1_1, 302, "Found");
        for (int i = 0; i < 4; i++) {
            assertTrue(redirects.isRedirectRequested(moved, context));
        }
        assertFalse(redirects.isRedirectRequested(moved, context));

        HttpHelper helper = new HttpHelper();
        // Logging is switched on for tag rpc at WARN, and the interceptor's line is read back from
        // ShadowLog. The expected command carries the method, the form body as ASCII data and the
        // URL, but no Authorization header, although the request has one.
        helper.enableCurlLogging("rpc", Log.WARN);
        new LogRequestInterceptor(helper, (byte) 0).process(post, context);
        String logged = ShadowLog.getLogsForTag("rpc").get(0).msg;
        assertEquals("curl -X POST --data-ascii \"a=1\" \"http://127.0.0.1/gateway\"", logged);
    }
}
