/*
 * Callback with two string methods, one for accept and one for reject.
 */
package com.obtetor.applib.listeners;

public interface StringCallback {
    void onAccept(String value);

    void onReject(String value);
}
