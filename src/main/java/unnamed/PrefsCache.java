/*
 * Persists values in preferences through PreferencesUtils, where the isReadyWrite flag picks which
 * preferences and editor are used. Objects are Java-serialized, Base64-encoded and stored as
 * strings. An optional companion entry under key + "timestampsec" records the save time in
 * milliseconds, and the TTL readers treat an entry as missing once it is older than the limit. The
 * typed helpers at the end fix the key and flag for each stored item.
 */
package unnamed;

import android.util.Base64;

import com.lanlelio.android.sixcity.model.AppInfo;
import com.lanlelio.android.sixcity.model.MyWebSite;
import com.lanlelio.android.sixcity.model.User;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

public class PrefsCache {

    public static boolean putObject(String key, Object o, boolean isReadyWrite) {
        // Plain puts write no timestamp, so pair them with getObject, which skips the age check.
        return putObjectWithTimestamp(key, o, isReadyWrite, false);
    }

    public static boolean putObjectWithTimestamp(String key, Object o, boolean isReadyWrite,
                    boolean updateTimestamp) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            // Objects that are not Serializable make this throw NotSerializableException, an
            // IOException, so such values make the method return false.
            oos.writeObject(o);
            // Flag 0 is Base64.DEFAULT, and getObjectIfFresh decodes with the same flag.
            String userString = new String(Base64.encode(baos.toByteArray(), 0));
            if (updateTimestamp) {
                Long timestamp = DateUtils.currentTime();
                // The timestamp is committed on its own before the value, so a failed value commit
                // still leaves the new timestamp behind.
                PreferencesUtils.getEditor(isReadyWrite)
                                .putLong(key + "timestampsec", timestamp).commit();
            }

            boolean result = PreferencesUtils.getEditor(isReadyWrite).putString(key, userString)
                            .commit();
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static Object getObject(String key, boolean isReadyWrite) {
        return getObjectWithTtl(key, isReadyWrite, 0);
    }

    public static Object getObjectWithTtl(String key, boolean isReadyWrite, Integer ttlMinutes) {
        // Example: 5 minutes become 300 seconds, which getObjectIfFresh turns into a 300000 ms
        // limit. A value of 0 or less disables the check.
        Integer ttlSeconds = ttlMinutes * 60;
        return getObjectIfFresh(key, isReadyWrite, ttlSeconds);
    }

    public static Object getObjectIfFresh(String key, boolean isReadyWrite, Integer ttlSeconds) {
        try {
            if (ttlSeconds > 0) {
                Long maxAge = ttlSeconds * 1000L;
                Long timestampSecNow = DateUtils.currentTime();
                // A key never saved with a timestamp reads 0, so its age is the whole epoch time
                // and any positive TTL returns null.
                Long timestampSecThen = PreferencesUtils.getPreferences(isReadyWrite).getLong(
                                key + "timestampsec", 0);
                // An age exactly equal to maxAge still counts as fresh.
                if (timestampSecNow - timestampSecThen > maxAge) {
                    return null;
                }
            }
            String userString = PreferencesUtils.getPreferences(isReadyWrite).getString(key, null);
            if (userString != null) {
                byte[] ba = Base64.decode(userString, 0);
                ByteArrayInputStream bais = new ByteArrayInputStream(ba);
                ObjectInputStream ois = new ObjectInputStream(bais);
                return ois.readObject();
            } else {
                return null;
            }
        } catch (OptionalDataException e) {
            e.printStackTrace();
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This stores raw text, not the Base64 serialized form, so read it back with getString2 rather
     * than getObject.
     */
    public static boolean putString2(String key, String value, boolean isReadyWrite) {
        boolean result = PreferencesUtils.getEditor(isReadyWrite).putString(key, value).commit();
        return result;
    }

    public static String getString2(String key, String defautValue, boolean isReadyWrite) {
        return PreferencesUtils.getPreferences(isReadyWrite).getString(key, defautValue);
    }

    public static void removeKey(String key) {
        // The key is removed under both flag values, covering whichever preferences it was written
        // to.
        PreferencesUtils.getEditor(false).remove(key).commit();
        PreferencesUtils.getEditor(true).remove(key).commit();
    }

    /**
     * "UserInfo"
     */
    public static boolean saveUser(User user) {
        return PrefsCache.putObject("UserInfo", user, true);
    }

    /**
     * "UserInfo"
     */
    public static User getUser() {
        return (User) PrefsCache.getObject("UserInfo", true);
    }

    /**
     * "share"
     */
    public static void saveShare(String mshare) {
        PrefsCache.putString2("share", mshare, false);
    }

    /**
     * "share"
     */
    public static String getShare() {
        return PrefsCache.getString2("share", "", false);
    }

    public static final String KEY_APP_INFO = "KEY_APP_INFO";

    public static boolean saveAppInfo(AppInfo appInfo) {
        return PrefsCache.putObject(KEY_APP_INFO, appInfo, true);
    }

    public static AppInfo getAppInfo() {
        Object obj = PrefsCache.getObject(KEY_APP_INFO, true);
        // This never returns null: a missing or unreadable entry yields a fresh AppInfo.
        return obj == null ? new AppInfo() : (AppInfo) obj;
    }

    public static final String KEY_ALL_WEBSITES = "KEY_ALL_WEBSITES";

    public static boolean saveAllWebSites(List<MyWebSite> allWebSites) {
        return PrefsCache.putObject(KEY_ALL_WEBSITES, allWebSites, true);
    }

    public static List<MyWebSite> getAllWebSites() {
        // This may return null when nothing has been saved.
        return (List<MyWebSite>) PrefsCache.getObject(KEY_ALL_WEBSITES, true);
    }

    public static final String KEY_CHECKED_WEBSITES = "KEY_CHECKED_WEBSITES";

    public static boolean saveCheckedWebSites(List<Integer> checkedWebSites) {
        return PrefsCache.putObject(KEY_CHECKED_WEBSITES, checkedWebSites, true);
    }

    public static List<Integer> getCheckedWebSites() {
        Object obj = PrefsCache.getObject(KEY_CHECKED_WEBSITES, true);
        // A missing or empty list becomes a new empty ArrayList, so callers never get null.
        return CollectionUtils.isListEmpty((List<Integer>) obj) ? new ArrayList<Integer>()
                        : (List<Integer>) obj;
    }

    public static final String KEY_BUY_TIP = "KEY_BUY_TIP";

    public static boolean shouldShowBuyTip() {
        Object obj = PrefsCache.getObject(KEY_BUY_TIP, false);
        // This defaults to true until dismissBuyTip stores Boolean false under KEY_BUY_TIP.
        return (Boolean) (obj == null ? true : obj);
    }

    public static void dismissBuyTip() {
        PrefsCache.putObject(KEY_BUY_TIP, false, false);
    }
}
