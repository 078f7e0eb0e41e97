package com.obtetor.chatui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CallingReceiver extends BroadcastReceiver {
    final OverLayActivity activity;

    CallingReceiver(OverLayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The call is connected, so it can no longer be answered.
        activity.answerButton.setEnabled(false);
    }
}
