/*
 * A Volley StringRequest that always decodes the response body as UTF-8. StringRequest's own
 * parsing instead uses the charset in the Content-Type header and falls back to ISO-8859-1, which
 * garbles UTF-8 text when the server omits the charset.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

class UtfStringRequest extends StringRequest {

    UtfStringRequest(RequestManager manager, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.manager = manager;
    }

    final RequestManager manager;

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Example: the bytes E4 BD A0 decode to one Chinese character here, where ISO-8859-1
            // would give three Latin characters.
            parsed = new String(response.data, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // Java guarantees UTF-8 support, so this branch is not expected to run; if it did,
            // null would be delivered as the result.
            parsed = null;
        }
        // The cache entry is built from the response headers, so Volley caches this response
        // according to the server's cache headers.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
