/*
 * Classifies a Volley error into a numeric code and a localized message. fromError tests the error
 * class in a fixed order, and only server and auth failures read the HTTP response, where
 * extractErrorMessage looks for an error text before using generic strings.
 */
package unnamed;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.lanlelio.android.sixcity.R;

import java.util.HashMap;

public class ErrorInfo {
	public int code;
	public String message;

    private ErrorInfo(int i, String s)
    {
        code = i;
        message = s;
    }

    /**
     * Codes: -6 parse, -1 timeout, -2 server or auth, -3 network, and 0 for anything else,
     * including null or non-Volley objects, which fail every instanceof test.
     */
    public static ErrorInfo fromError(Object obj, Context context)
    {
        if(obj instanceof ParseError)
        {
            return new ErrorInfo(-6, context.getResources().getString(R.string.err_data));
        }  else
        if(obj instanceof TimeoutError)
        {
            return new ErrorInfo(-1, context.getResources().getString(R.string.err_timeout));
        }  else
        if(isServerFailure(obj))
        {
            return new ErrorInfo(-2, extractErrorMessage(obj, context));
        }  else
        if(isNetworkFailure(obj))
        {
            return new ErrorInfo(-3, context.getResources().getString(R.string.err_network));
        } else
        {
            return new ErrorInfo(0, context.getResources().getString(R.string.err_request));
        }
    }

    private static boolean isNetworkFailure(Object obj)
    {
        return (obj instanceof NetworkError) || (obj instanceof NoConnectionError);
    }

    private static boolean isServerFailure(Object obj)
    {
        return (obj instanceof ServerError) || (obj instanceof AuthFailureError);
    }

    /**
     * Only reached for ServerError or AuthFailureError, so the cast to VolleyError holds.
     */
    private static String extractErrorMessage(Object obj, Context context)
    {
        VolleyError volleyerror = (VolleyError)obj;
        NetworkResponse networkresponse = volleyerror.networkResponse;
        // A missing response, or any status other than 401, 404 or 422 (500, for example), skips
        // straight to the generic server message.
        if(networkresponse != null)
            switch(networkresponse.statusCode)
            {
            default:
                break;

            case 401:
            case 404:
            case 422:
                try
                {
                    // The body bytes are decoded with the platform default charset and read as a
                    // JSON object of strings; any exception here is printed and the error's own
                    // message is tried next.
                    HashMap map = (HashMap)(new Gson()).fromJson(new String(networkresponse.data), (new StringMapTypeToken()).getType());
                    if(map != null && map.containsKey("error")) {
                        return (String)map.get("error");
                    }
                } catch(Exception exception) {
                    exception.printStackTrace();
                }
                if(volleyerror.getMessage() != null && volleyerror.getMessage().length() > 0)
                    return volleyerror.getMessage();
                break;
            }
        return context.getResources().getString(R.string.err_server);
    }
}
