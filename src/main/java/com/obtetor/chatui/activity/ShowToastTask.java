/*
 * Runs on the UI thread and shows the given message in a short toast, using the blacklist
 * activity's application context.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

class ShowToastTask implements Runnable {
    final GroupBlacklistActivity activity;
    final String message;

    ShowToastTask(GroupBlacklistActivity groupblacklistactivity, String s) {
        super();
        this.activity = groupblacklistactivity;
        this.message = s;
    }

    public void run() {
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
