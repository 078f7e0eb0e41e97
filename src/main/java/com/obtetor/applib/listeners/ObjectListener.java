/*
 * Callback with two methods, one for an Object and one for text.
 */
package com.obtetor.applib.listeners;

public interface ObjectListener {
    void onData(Object data);


    void onText(String text);
}
