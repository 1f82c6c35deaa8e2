/*
 * Success listener for RequestManager.postRequest. It deserializes the body with JsonUtils into
 * the ResponseBase type given by the caller. It reports the result to the DataManager under the
 * request's tag and id. An empty body or a body that cannot be parsed becomes a ResponseBase with
 * code -3 and the request-failed message. Without a DataManager nothing is reported.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.ResponseBase;

import java.lang.reflect.Type;

class SuccessListener implements Response.Listener<String> {

    final String tag;

    final Type type;

    final DataManager dataManager;
    final RequestManager manager;
    final String key;

    SuccessListener(RequestManager manager, String tag, Type type, DataManager dataManager, String requestId) {
        this.manager = manager;
        this.tag = tag;
        this.type = type;
        this.dataManager = dataManager;
        this.key = requestId;
    }

    @Override
    public void onResponse(String response) {
        handleResponse(response);
    }

    public void handleResponse(String response) {
        if (!TextUtils.isEmpty(response)) {
            Logger.debug("onResponse TAG==", tag);
            Logger.debug("onResponse==>", response);
            // type is normally a TypeToken's getType, such as AppInfoResponseType; the cast
            // assumes it describes a ResponseBase.
            ResponseBase object = (ResponseBase) JsonUtils.fromJson(response, type);
            // A null parse result is replaced by a -3 failure, so the DataManager never gets null
            // from this path.
            if (object == null && dataManager != null) {
                object = new ResponseBase(-3,
                        false, dataManager.getContext().getString(R.string.request_failed_msg));

                dataManager.finishRequest(object, tag, key);
            } else if (dataManager != null) {
                // A parsed object is passed on as it is, whatever code and success flag the server
                // put in it.
                dataManager.finishRequest(object, tag, key);
            }

        } else if (dataManager != null) {
            // An empty or null body is treated the same way as an unparsable one.
            ResponseBase object = new ResponseBase(-3,
                    false, dataManager.getContext().getString(R.string.request_failed_msg));
            dataManager.finishRequest(object, tag, key);
        }

    }
}
