package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.view.AssessListener;

/**
 * The login screen's loading dialog listener; it adds no behaviour of its own.
 */
class LoadingDialogCancelListener implements AssessListener {
    LoadingDialogCancelListener(LoginActivity activity) {
    }
}
