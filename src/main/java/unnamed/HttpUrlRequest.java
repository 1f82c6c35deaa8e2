package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A request for RequestSubmitter: bytes to POST to a url, with their content type and headers.
 */
public class HttpUrlRequest {
    final String url;
    final byte[] data;
    final String contentType;
    final Map<String, String> headers = new LinkedHashMap<>();

    public HttpUrlRequest(String url, byte[] data, String contentType) {
        this.url = url;
        this.data = data;
        this.contentType = contentType;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }
}
