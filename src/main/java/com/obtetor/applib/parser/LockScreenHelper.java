package com.obtetor.applib.parser;

import android.app.Application;

import com.obtetor.chatui.ObtetorApplication;

/**
 * Keeps the lock screen from being started again by the next screen once it is showing.
 */
public class LockScreenHelper {

    public static void onLockShown(Application application) {
        if (application instanceof ObtetorApplication) {
            ObtetorApplication.enabled = true;
        }
    }
}
