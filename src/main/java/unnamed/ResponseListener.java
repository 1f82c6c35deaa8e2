/*
 * Success listener for RequestManager.sendRequest. It wraps the raw response string unparsed in a
 * ResponseBase with code 1 and success true, then passes it to the ResponseCallback with the
 * request's tag.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.lanlelio.android.sixcity.model.ResponseBase;

/**
 * 请求获得的Response监听器
 */
class ResponseListener implements Response.Listener<String> {

    ResponseCallback callback;
    String tag;
    final RequestManager manager;

    ResponseListener(RequestManager manager, ResponseCallback callback, String tag) {
        this.manager = manager;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public void onResponse(String response) {
        deliverResponse(response);
    }

    public void deliverResponse(String response) {
        Logger.print("onResponse==>" + response);
        // A null or empty body is dropped: the callback is not called at all, not even with a
        // failure result.
        if (!TextUtils.isEmpty(response)) {
            // The string is stored as the data as it is; callers must parse it themselves.
            ResponseBase responseBase = new ResponseBase(1, true, "");
            responseBase.setData(response);
            // A null callback is allowed and simply receives nothing.
            if (callback != null) {
                callback.onResult(responseBase, tag);
            }
        }

    }
}
