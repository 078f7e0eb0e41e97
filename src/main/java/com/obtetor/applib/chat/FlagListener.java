/*
 * Callback with one method that receives a boolean state value.
 */
package com.obtetor.applib.chat;

public interface FlagListener {
    void onStateChanged(boolean enabled);
}
