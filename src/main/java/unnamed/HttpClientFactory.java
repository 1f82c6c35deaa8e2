/*
 * Keeps a single client setup for the process and runs each submitted HttpUrlRequest as a POST on
 * a pool thread, handing back a Future of its status code and body. Keep-alive, redirect and retry
 * handlers are set once in the constructor, so every request shares them.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.util.EntityUtils;

/**
 * The RPC's HTTP manager: one client per application, with a 3-minute keep-alive, extra
 * 301/302 following and retries after a broken pipe. Requests run on a small thread pool.
 */
final class HttpClientFactory implements RequestSubmitter {
    private static HttpClientFactory instance;
    final HttpHelper helper;
    /**
     * Three worker threads; further submissions wait in the pool's queue until one is free.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);

    private HttpClientFactory() {
        helper = new HttpHelper();
        helper.getClient().setKeepAliveStrategy(new KeepAliveStrategy(this));
        helper.getClient().setRedirectHandler(new RedirectLimitHandler(this));
        helper.getClient().setHttpRequestRetryHandler(new BrokenPipeRetryHandler());
    }

    /**
     * Synchronized so that concurrent first calls create only one instance and one client.
     */
    static synchronized HttpClientFactory getInstance(Context context) {
        if (instance == null) {
            instance = new HttpClientFactory();
        }
        return instance;
    }

    @Override
    public Future<ApiResponse> submit(final HttpUrlRequest request) {
        return executor.submit(new Callable<ApiResponse>() {
            @Override
            public ApiResponse call() throws Exception {
                HttpPost post = new HttpPost(request.url);
                ByteArrayEntity entity = new ByteArrayEntity(request.data);
                entity.setContentType(request.contentType);
                post.setEntity(entity);
                // Headers are added in the order they were put into the request; Content-Type
                // comes from the entity instead.
                for (Map.Entry<String, String> header : request.headers.entrySet()) {
                    post.addHeader(header.getKey(), header.getValue());
                }
                // Any exception thrown here reaches the caller only through Future.get, wrapped in
                // an ExecutionException.
                HttpResponse response = helper.execute(post);
                // A response without an entity gives an empty byte array, so callers never see a
                // null body; a 204 reply, for example, yields status 204 and zero bytes.
                byte[] data = response.getEntity() == null ? new byte[0] : EntityUtils.toByteArray(response.getEntity());
                return new ApiResponse(response.getStatusLine().getStatusCode(), data);
            }
        });
    }
}
