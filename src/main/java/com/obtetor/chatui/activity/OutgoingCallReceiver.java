/*
 * Hides the overlay screen's answer button whenever the broadcast it is registered for arrives;
 * nothing here shows the button again.
 */
package com.obtetor.chatui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class OutgoingCallReceiver extends BroadcastReceiver {
    final OverLayActivity activity;

    OutgoingCallReceiver(OverLayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A call going out has nothing to answer.
        activity.answerButton.setVisibility(View.GONE);
    }
}
