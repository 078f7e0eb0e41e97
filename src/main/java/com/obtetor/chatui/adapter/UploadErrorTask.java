/*
 * Runs on the UI thread after a failed upload and shows the error message as a long toast in the
 * callback's context.
 */
package com.obtetor.chatui.adapter;

import com.obtetor.chatui.utils.ToastUtils;

class UploadErrorTask implements Runnable {
    final UploadCallback callback;
    final String message;

    UploadErrorTask(UploadCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    public void run() {
        ToastUtils
                .showLongToast(this.callback.context, this.message);
    }
}
