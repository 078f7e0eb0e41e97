package com.obtetor.chatui.activity;

/**
 * Posted when the upload returns text instead of data, or a reply that is not JSON. It only hides
 * the upload dialog.
 */
class FailureDismissRunnable implements Runnable {

    final UploadResultListener callback;

    FailureDismissRunnable(UploadResultListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.task.uploader != null && callback.task.uploader.isShowing()) {
            callback.task.uploader.dismiss();
        }
    }
}
