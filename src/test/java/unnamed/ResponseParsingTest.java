/*
 * Each test feeds a raw reply string to SuccessListener or ApiResponseListener, using a
 * DataManager whose callback records every result and tag, then inspects the recorded lists. JUnit
 * makes a fresh instance per test, so list positions follow call order within one test. The cases
 * are a success reply mapped onto User, an empty reply, a non-JSON reply, direct JsonUtils calls,
 * and two ApiResponseListener shapes: a StatusCode/Body object and a bare JSON array.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.lanlelio.android.sixcity.datacenter.DataManager;
import com.lanlelio.android.sixcity.model.ResponseBase;
import com.lanlelio.android.sixcity.model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A server reply goes through SuccessListener / ApiResponseListener and JsonUtils into ResponseBase,
 * and reaches the screen's ResponseCallback with the request's tag.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseParsingTest {

    /**
     * The anonymous TypeToken subclass keeps the full generic type, which Gson needs in order to
     * read Data as a User.
     */
    private static final Type USER_REPLY = new TypeToken<ResponseBase<User, Object>>() {}.getType();

    private final List<ResponseBase> results = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();
    private DataManager dataManager;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // The assertions read the lists right after onResponse or handleResponse returns, so the
        // test relies on the callback being called synchronously.
        dataManager = new DataManager(context, new ResponseCallback() {
            @Override
            public void onResult(ResponseBase responseBase, String tag) {
                results.add(responseBase);
                tags.add(tag);
            }
        }, "ResponseParsingTest");
    }

    @Test
    public void replyIsParsedIntoResponseBase() {
        // The tag handed to the listener, here user/login, is the one the callback must receive.
        new SuccessListener(null, "user/login", USER_REPLY, dataManager, null).onResponse(
                "{\"Success\":true,\"Code\":0,\"Message\":\"ok\","
                        + "\"Data\":{\"Id\":7,\"Phone\":\"13800138000\",\"NickName\":\"小王\"}}");

        assertEquals(1, results.size());
        assertEquals("user/login", tags.get(0));
        ResponseBase reply = results.get(0);
        assertTrue(reply.isSuccess());
        User user = (User) reply.getData();
        assertEquals(7, user.getId());
        assertEquals("13800138000", user.getPhone());
        assertEquals("小王", user.getNickName());
    }

    /** Bad JSON or an empty reply gives a failed reply (code -3), or null, never a throw. */
    @Test
    public void failurePaths() {
        // Separate listeners share one DataManager, so both failures land in results in call
        // order; the size check of 2 shows that neither reply is dropped.
        new SuccessListener(null, "user/login", USER_REPLY, dataManager, null).onResponse("");
        new SuccessListener(null, "user/login", USER_REPLY, dataManager, null).onResponse("<html>502</html>");

        assertEquals(2, results.size());
        for (ResponseBase reply : results) {
            assertFalse(reply.isSuccess());
            assertEquals(-3, reply.getCode());
            // The failure text shown to the user comes from the app's strings.
            assertFalse(reply.getMessage().isEmpty());
        }

        // fromJson gives null on unparsable text, and fromJson2 also gives null when Data cannot
        // be read as the target type.
        assertNull(JsonUtils.fromJson("not json {", USER_REPLY));
        // Data of the wrong shape: an object expected, a string sent.
        assertNull(JsonUtils.fromJson2("{\"Success\":true,\"Data\":\"abc\"}", USER_REPLY));
    }

    @Test
    public void catalogReplyAndPatternListGoThroughApiResponseListener() {
        Type crawlCheck = new TypeToken<ResponseBase<Boolean, Object>>() {}.getType();
        // With the Boolean reply type, a StatusCode of 0 must count as isGetSuccess and Body must
        // be read as true.
        new ApiResponseListener(null, "api/Crawl/?isCheck=true&url=", crawlCheck, dataManager)
                .handleResponse("{\"StatusCode\":0,\"Body\":true}");
        // With a null type and a top-level array, the entries arrive through getList. The doubled
        // backslashes in the Java literal become single ones in the JSON text, so each entry is a
        // regex with escaped dots, and the first must match a URL on that host.
        new ApiResponseListener(null, "api/MapData", null, dataManager)
                .handleResponse("[\"item\\\\.shop\\\\.example\",\"detail\\\\.example\"]");

        assertEquals(2, results.size());
        assertTrue(results.get(0).isGetSuccess());
        assertEquals(Boolean.TRUE, results.get(0).getBody());
        assertEquals("api/MapData", tags.get(1));
        assertEquals(2, results.get(1).getList().size());
        assertTrue(AppUtils.regexFind((String) results.get(1).getList().get(0), "https://item.shop.example/1"));
    }
}
