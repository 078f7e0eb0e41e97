/*
 * Skip button on the lock setup screen: it switches the app model's lock setting off and closes
 * the screen.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class LockSetupSkipClickListener implements View.OnClickListener {
    final LockSetupActivity activity;

    LockSetupSkipClickListener(LockSetupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Skipping leaves the lock off and saves no pattern.
        com.obtetor.applib.chat.ChatHelper.getInstance().getAppModel().setLockEnabled(false);
        activity.finish();
    }
}
