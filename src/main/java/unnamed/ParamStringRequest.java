/*
 * Volley string request whose body is the caller's parameter map as UTF-8 JSON, with a device
 * ClientInfo and an AppKey entry added and the tag and JSON logged; responses are parsed exactly
 * as StringRequest does.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.ClientInfo;

import java.io.ByteArrayOutputStream;
import java.util.Map;

class ParamStringRequest extends StringRequest {
	final Map params;
	final DataManager dataManager;
	final String tag;
	final RequestManager owner;

	ParamStringRequest(RequestManager requestManager, int i, String s, Response.Listener listener, Response.ErrorListener errorlistener, Map map, DataManager datamanager, String s1)
    {
        super(i, s, listener, errorlistener);
        owner=requestManager;
        params = map;
        dataManager = datamanager;
        tag = s1;
    }

    public byte[] getBody()
    {
        // These puts change the map passed to the constructor and repeat on every getBody call,
        // overwriting the same two keys; both the map and the DataManager must be non-null.
        params.put("ClientInfo", new  ClientInfo(AppUtils.buildDeviceReport(dataManager.getContext())));
        params.put("AppKey", "YOUR_APP_KEY");
        String s = TextFormatter.toJson2(params);
        Logger.debug("REQUEST TAG==", tag);
        Logger.debug("REQUEST PARAMS=====", s);
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        try
        {
            bytearrayoutputstream.write(s.toString().getBytes("utf-8"));
        } catch(Exception exception) {
            exception.printStackTrace();
        }
        return bytearrayoutputstream.toByteArray();
    }

    protected Response<String> parseNetworkResponse(NetworkResponse networkresponse)
    {
        return super.parseNetworkResponse(networkresponse);
    }
}
