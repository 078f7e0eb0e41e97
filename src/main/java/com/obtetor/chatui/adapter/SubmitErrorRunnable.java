/*
 * Reports a failed submit or upload on the UI thread. It dismisses progress, refreshes the list so
 * that a record removed after a 404 disappears, and toasts the message.
 */
package com.obtetor.chatui.adapter;

import com.obtetor.chatui.utils.ToastUtils;

class SubmitErrorRunnable implements Runnable {
    final SubmitResultCallback parent;
    final String message;

    SubmitErrorRunnable(SubmitResultCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        this.parent.callback.adapter.progressDialog.dismiss();
        this.parent.callback.adapter.notifyDataSetChanged();
        ToastUtils.showLongToast(this.parent.callback.context, this.message);
    }
}
