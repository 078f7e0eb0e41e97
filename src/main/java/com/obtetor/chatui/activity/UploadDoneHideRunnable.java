/*
 * Closes the upload's loading dialog after a successful upload reply. It does nothing if the
 * dialog is null or already hidden.
 */
package com.obtetor.chatui.activity;

class UploadDoneHideRunnable implements Runnable {

    final UploadResultCallback callback;
    UploadDoneHideRunnable(UploadResultCallback callback)
    {
        this.callback = callback;
    }

    public void run() {
        if (null != callback.parent.callback && callback.parent.callback.isShowing()) {
            callback.parent.callback.dismiss();
        }
    }
}
