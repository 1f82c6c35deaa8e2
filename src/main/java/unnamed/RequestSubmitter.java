package unnamed;

import java.util.concurrent.Future;

public interface RequestSubmitter {

    /**
     * Returns a Future that yields the ApiResponse for the given request.
     */
    public Future<ApiResponse> submit(HttpUrlRequest request);
}
