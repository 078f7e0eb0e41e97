/*
 * Finishes a successful logout on the UI thread: clears the login state, closes the dialog and
 * replaces the main screen with LoginActivity.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;

import com.obtetor.applib.chat.ChatHelper;

class LogoutSuccessTask implements Runnable {
    final UnbindCallback callback;

    LogoutSuccessTask(UnbindCallback d) {
        callback = d;
    }

    @Override
    public void run() {
        ChatHelper.getInstance().getAppModel().setLoggedIn(false);
        ChatHelper.getInstance().getAppModel().release();
        callback.dialog.dismissDialog();
        ((MainActivity) (callback.fragment.getActivity())).finish();
        // The host activity must be a MainActivity; it is finished first and still serves as the
        // context for the LoginActivity intent.
        callback.fragment.startActivity(new Intent(callback.fragment.getActivity(),
                LoginActivity.class));
    }
}
