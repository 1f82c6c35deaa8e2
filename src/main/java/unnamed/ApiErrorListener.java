/*
 * Turns a failed Volley request into an unsuccessful ResponseBase and hands it to
 * DataManager.finishRequest under the request's tag, the same path ApiResponseListener uses for
 * replies; ErrorInfo supplies the message text.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlelio.android.sixcity.LanlelioApp;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.ResponseBase;

class ApiErrorListener implements Response.ErrorListener {
	final RequestManager owner;
	final DataManager dataManager;
	final String tag;

	ApiErrorListener(RequestManager requestManager, DataManager datamanager, String s)
    {
    	owner = requestManager;
        dataManager = datamanager;
        tag = s;
    }

    public void onErrorResponse(VolleyError volleyerror)
    {
        // Without a DataManager there is nowhere to deliver the failure, so the error is dropped.
        if(dataManager != null)
        {
            Context context = dataManager.getContext();
            // Falls back to the application instance so the string lookups below still have a
            // context.
            if(context == null) {
                context = LanlelioApp.getInstance();
            }
            String s = context.getString(R.string.err_request);
            if(volleyerror != null) {
                s = ErrorInfo.fromError(volleyerror, context).message;
            }
            // The status is -2 for every error; the code that ErrorInfo picked is not passed on.
            ResponseBase responsebase = new ResponseBase(-2, false, s);
            dataManager.finishRequest(responsebase, tag, null);
        }
    }
}
