/*
 * Gson type for List<String>, used by ApiResponseListener to parse the map data reply.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
    final ApiResponseListener owner;

    StringListTypeToken(ApiResponseListener apiresponselistener) {
    	super();
        owner = apiresponselistener;
    }
}
