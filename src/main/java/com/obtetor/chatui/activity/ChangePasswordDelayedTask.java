package com.obtetor.chatui.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class ChangePasswordDelayedTask implements Runnable {
    final ChangePasswrodActivity activity;

    ChangePasswordDelayedTask(ChangePasswrodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Once the screen is up, the old-password field takes the focus and the keyboard opens.
        activity.oldPassword.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(activity.oldPassword, InputMethodManager.SHOW_IMPLICIT);
    }
}
