/*
 * Closes the upload's loading dialog after a reply whose flag is not 1. It does nothing if the
 * dialog is null or already hidden.
 */
package com.obtetor.chatui.activity;

class UploadFailedHideRunnable implements Runnable {

    final UploadResultCallback callback;
    UploadFailedHideRunnable(UploadResultCallback callback)
    {
        this.callback = callback;
    }

    public void run() {
        if (null != callback.parent.callback && callback.parent.callback.isShowing()) {
            callback.parent.callback.dismiss();
        }
    }
}
