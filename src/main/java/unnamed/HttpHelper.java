package unnamed;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * An HttpClient 4 client that can log each request as a curl command line (see
 * enableCurlLogging).
 */
final class HttpHelper {
    /** Tag and level of the curl log; null while logging is off. */
    NamedCount logInfo;
    private final DefaultHttpClient client;

    HttpHelper() {
        client = new DefaultHttpClient();
        client.addRequestInterceptor(new LogRequestInterceptor(this, (byte) 0));
    }

    DefaultHttpClient getClient() {
        return client;
    }

    /** Logs each request under name at level, when android.util.Log lets that tag log there. */
    void enableCurlLogging(String name, int level) {
        NamedCount info = new NamedCount();
        info.name = name;
        info.count = level;
        logInfo = info;
    }

    HttpResponse execute(HttpUriRequest request) throws IOException {
        return client.execute(request);
    }

    /**
     * The request as a curl command line. Authorization and Cookie headers are left out, and a
     * body only shows when it is repeatable and short.
     */
    static String getRequestLog(HttpUriRequest request) throws IOException {
        StringBuilder builder = new StringBuilder("curl ");
        builder.append("-X ").append(request.getMethod()).append(' ');
        for (Header header : request.getAllHeaders()) {
            if (header.getName().equalsIgnoreCase("Authorization") || header.getName().equalsIgnoreCase("Cookie")) {
                continue;
            }
            builder.append("--header \"").append(header.toString().trim()).append("\" ");
        }
        if (request instanceof HttpEntityEnclosingRequest) {
            HttpEntity entity = ((HttpEntityEnclosingRequest) request).getEntity();
            if (entity != null && entity.isRepeatable() && entity.getContentLength() >= 0 && entity.getContentLength() < 1024) {
                builder.append("--data-ascii \"").append(EntityUtils.toString(entity)).append("\" ");
            }
        }
        builder.append('"').append(request.getURI()).append('"');
        return builder.toString();
    }
}
