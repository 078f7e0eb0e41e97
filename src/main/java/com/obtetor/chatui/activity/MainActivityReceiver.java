/*
 * Refreshes the main screen when a broadcast with MainActivity's refresh action arrives.
 * Broadcasts with any other action are ignored.
 */
package com.obtetor.chatui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MainActivityReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MainActivityReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (MainActivity.ACTION_REFRESH.equals(intent.getAction())) {
            activity.refresh();
        }
    }
}
