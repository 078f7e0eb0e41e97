/*
 * Hides the upload dialog after a reply whose flag is not 1. The isShowing check skips a dialog
 * that is already closed.
 */
package com.obtetor.chatui.activity;

class ErrorDismissRunnable implements Runnable {

    final UploadResultListener callback;

    ErrorDismissRunnable(UploadResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.task.uploader != null && callback.task.uploader.isShowing()) {
            callback.task.uploader.dismiss();
        }
    }
}
