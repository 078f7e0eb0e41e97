/*
 * Shows the stored message as a long toast on the context of the SyncStatusCallback that created
 * it.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.ToastUtils;

class ToastRunnable implements Runnable {
    final SyncStatusCallback host;
    final String message;

    ToastRunnable(SyncStatusCallback callback, String text) {
        host = callback;
        message = text;
    }

    public void run() {
        ToastUtils.showLongToast(host.context, message);
    }
}
