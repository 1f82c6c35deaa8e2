/*
 * Handles a Volley failure for a POST sent by RequestManager.postRequest. It turns the error into
 * a ResponseBase with code -2, success false and a readable message. It then hands that result
 * back to the DataManager under the same tag and request id that the success path would use. This
 * way the caller always gets one finishRequest call, whether the request succeeds or fails.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlelio.android.sixcity.LanlelioApp;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.ResponseBase;

class ErrorResponseListener implements Response.ErrorListener {

    final DataManager dataManager;
    final String key;
    final RequestManager manager;
    final String tag;
    ErrorResponseListener(RequestManager manager, DataManager dataManager, String tag, String requestId) {
        this.manager = manager;
        this.dataManager = dataManager;
        this.tag = tag;
        this.key = requestId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Without a DataManager the error has no receiver and is dropped silently.
        if (dataManager != null) {
            Context context = dataManager.getContext();
            // Falls back to the application instance so that string resources can still be
            // resolved when the DataManager has no Context.
            if(context == null)
                context = LanlelioApp.getInstance();
            ResponseBase object = null;
            // This generic network message is used when error is null; otherwise ErrorInfo
            // supplies a message derived from the error.
            String msgString = context.getString(R.string.network_exception);

            if (error != null) {
                ErrorInfo errorInfo = ErrorInfo.fromError(error, context);
                msgString = errorInfo.message;

            }

            // Code -2 marks transport failures, which sets them apart from the -3 that
            // SuccessListener uses for empty or unparsable replies.
            object = new ResponseBase(-2,
                    false, msgString);

            dataManager.finishRequest(object, tag, key);
        }

    }
}
