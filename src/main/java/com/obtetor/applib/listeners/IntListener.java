/*
 * Callback with one method that receives an int value.
 */
package com.obtetor.applib.listeners;

public interface IntListener {
    void onSelected(int value);
}
