/*
 * A Handler that reloads the fragment's avatar view from the current user's face URL each time it
 * gets a message. It is built with the no-argument Handler constructor, so it runs on the looper
 * of the thread that creates it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lanlelio.android.sixcity.ui.MySixCity.FragmentMySixCity;

public class AvatarUpdateHandler extends Handler {
    final FragmentMySixCity fragment;

    public AvatarUpdateHandler(FragmentMySixCity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The message fields are not read. The face is fetched on every message, so a message
        // posted after the user's face changes shows the new image.
        ImageLoaderUtils.loadImageOrDefault(FragmentMySixCity.getAvatarView(fragment), FragmentMySixCity.getUser(fragment).getFace(), fragment.getActivity());
    }
}
