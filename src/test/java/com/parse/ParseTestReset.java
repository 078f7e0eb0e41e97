package com.parse;

/**
 * Robolectric starts a new ObtetorApplication for each test in one process, and its onCreate
 * sets up Parse again; this undoes Parse's process-wide setup after a test.
 */
public class ParseTestReset {
    public static void reset() {
        Parse.destroy();
    }
}
