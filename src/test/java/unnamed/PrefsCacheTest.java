package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanlelio.android.sixcity.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Login state: the signed-in User is kept by PrefsCache in PreferencesUtils' user store.
 */
@RunWith(RobolectricTestRunner.class)
public class PrefsCacheTest {

    private static User user() {
        User user = new User();
        user.setId(42);
        user.setPhone("13912345678");
        user.setNickName("买手");
        return user;
    }

    /** Saved in the user store and read back; removed or unreadable, no user (signed out). */
    @Test
    public void savedUserIsReadBackFromTheUserStoreUntilRemoved() {
        assertNull(PrefsCache.getUser());

        assertTrue(PrefsCache.saveUser(user()));

        User read = PrefsCache.getUser();
        assertEquals(42, read.getId());
        assertEquals("13912345678", read.getPhone());
        assertEquals("买手", read.getNickName());
        assertTrue(PreferencesUtils.getPreferences(true).contains("UserInfo"));
        assertFalse(PreferencesUtils.getPreferences(false).contains("UserInfo"));

        PrefsCache.removeKey("UserInfo");
        assertNull(PrefsCache.getUser());

        PreferencesUtils.getEditor(true).putString("UserInfo", "AAAA").commit();
        assertNull(PrefsCache.getUser());
    }
}
