/*
 * Hides the upload dialog after a reply with flag 1, but only if the dialog is still showing.
 */
package com.obtetor.chatui.activity;

class ProgressDismissRunnable implements Runnable {

    final UploadResultListener callback;

    ProgressDismissRunnable(UploadResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.task.uploader != null && callback.task.uploader.isShowing()) {
            callback.task.uploader.dismiss();
        }
    }
}
