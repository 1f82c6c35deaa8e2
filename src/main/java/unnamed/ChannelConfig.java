package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * The chat service's app key, read from the manifest's application meta-data EASEMOB_APPKEY.
 * getChannel returns null when the meta-data is absent.
 */
public class ChannelConfig {

    public static final String META_APPKEY = "EASEMOB_APPKEY";

    private final String channel;

    private ChannelConfig(String channel) {
        this.channel = channel;
    }

    public static ChannelConfig from(Context context) {
        String value = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                value = info.metaData.getString(META_APPKEY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new ChannelConfig(value);
    }

    public String getChannel() {
        return channel;
    }
}
