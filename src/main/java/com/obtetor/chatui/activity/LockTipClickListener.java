package com.obtetor.chatui.activity;

import android.view.View;

class LockTipClickListener implements View.OnClickListener {
    final LockActivity activity;

    LockTipClickListener(LockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A forgotten pattern is left by logging out and signing in again.
        activity.logout();
    }
}
