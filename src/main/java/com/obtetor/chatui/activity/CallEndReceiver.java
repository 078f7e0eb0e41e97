/*
 * Closes the call overlay screen as soon as the broadcast this receiver is registered for arrives.
 */
package com.obtetor.chatui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CallEndReceiver extends BroadcastReceiver {
    final OverLayActivity activity;

    CallEndReceiver(OverLayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The overlay lives as long as the call.
        activity.finish();
    }
}
