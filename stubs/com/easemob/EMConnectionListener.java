// Stand-in for the chat SDK (not served): told when the session connects or drops.
package com.easemob;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
