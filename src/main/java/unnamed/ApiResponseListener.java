/*
 * Receives the raw string body of a successful Volley request, parses it into a ResponseBase and
 * passes the result to DataManager.finishRequest with the request tag. The tag selects the parser:
 * the map data endpoint replies with a bare JSON list of strings, which is wrapped in a successful
 * ResponseBase, while every other tag is parsed as the generic type given at construction.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.Response;
import com.lanlelio.android.sixcity.R;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.ResponseBase;

import java.lang.reflect.Type;
import java.util.List;

class ApiResponseListener implements Response.Listener {
	final RequestManager owner;
	final String tag;
	final Type responseType;
	final DataManager dataManager;

	ApiResponseListener(RequestManager requestManager, String s, Type type, DataManager datamanager)
    {
		owner = requestManager;
        tag = s;
        responseType = type;
        dataManager = datamanager;
    }

    public void onResponse(Object obj)
    {
        // The cast assumes the request delivers String bodies, as StringRequest subclasses such as
        // ParamStringRequest do.
        handleResponse((String)obj);
    }

    public void handleResponse(String s)
    {
    	// An empty or null body returns here without calling finishRequest, so the DataManager
    	// gets no result for that tag.
    	if(TextUtils.isEmpty(s)) {
    		return;
    	}
        Logger.debug("onResponse TAG===", tag);
        Logger.debug("onResponse==>", s);
        ResponseBase responsebase = null;
        if("api/MapData".equals(tag))
        {
            responsebase = new ResponseBase(0, true, "");
            responsebase.setList((List)JsonUtils.fromJson2(s, (new StringListTypeToken(this)).getType()));
        } else
        {
            responsebase = (ResponseBase)JsonUtils.fromJson2(s, responseType);
            if(responsebase == null && dataManager != null)
            {
                ResponseBase responsebase1 = new ResponseBase(-3, false, dataManager.getContext().getString(R.string.err_data));
                dataManager.finishRequest(responsebase1, tag, null);
                return;
            }
        }
        if(dataManager != null) {
            dataManager.finishRequest(responsebase, tag, null);
        }
    }
}
