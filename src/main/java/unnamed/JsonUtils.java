package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Parses server replies with Gson; JSON keys are the models' field names. Text that does not
 * parse into type gives null, which the listeners turn into a failed ResponseBase.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static Object fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            Logger.debug("JsonUtils", "parse failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Used for the catalog host's replies and uploads; same rules as fromJson.
     */
    public static Object fromJson2(String json, Type type) {
        return fromJson(json, type);
    }
}
