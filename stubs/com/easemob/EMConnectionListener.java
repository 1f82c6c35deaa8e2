// Stand-in for the easemob chat SDK 2.x (com.easemob.EMConnectionListener), which is not served.
package com.easemob;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
