package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.view.AssessListener;

/**
 * Holds the login screen for its loading dialog and adds no behaviour of its own.
 */
class LoadingDialogCancelListener implements AssessListener {
    final LoginActivity activity;

    LoadingDialogCancelListener(LoginActivity activity) {
        this.activity = activity;
    }
}
