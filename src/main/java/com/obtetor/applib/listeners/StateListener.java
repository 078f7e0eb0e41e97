/*
 * Callback with one no-argument method, called by StateNotifier.
 */
package com.obtetor.applib.listeners;

public interface StateListener {
    void onNotify();
}
