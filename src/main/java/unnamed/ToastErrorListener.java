/*
 * Error listener for RequestManager.sendRequest. It ignores the details of the VolleyError and
 * shows a fixed "connect to service failed" toast, so the caller's ResponseCallback hears nothing
 * on failure.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanlelio.android.sixcity.R;

class ToastErrorListener implements Response.ErrorListener {

    final RequestManager manager;

    ToastErrorListener(RequestManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppUtils.showToastResource(R.string.connect_to_service_failed);
    }
}
