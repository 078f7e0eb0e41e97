// Stand-in for the chat SDK (not served): told of message events.
package com.easemob;

public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
