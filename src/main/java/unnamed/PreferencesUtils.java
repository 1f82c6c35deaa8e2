package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanlelio.android.sixcity.LanlelioApp;

/**
 * The app's two preference stores: isReadyWrite true is the user's data (user, app info, sites),
 * false the settings (last shared link, buy tip).
 */
public class PreferencesUtils {

    private static final String USER_STORE = "sixcity_user";
    private static final String SETTINGS_STORE = "sixcity_settings";

    public static SharedPreferences getPreferences(boolean isReadyWrite) {
        return LanlelioApp.getInstance().getSharedPreferences(
                isReadyWrite ? USER_STORE : SETTINGS_STORE, Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getEditor(boolean isReadyWrite) {
        return getPreferences(isReadyWrite).edit();
    }
}
