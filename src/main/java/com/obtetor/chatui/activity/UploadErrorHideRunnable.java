package com.obtetor.chatui.activity;

class UploadErrorHideRunnable implements Runnable {

    final UploadResultCallback callback;
    UploadErrorHideRunnable(UploadResultCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Reached after a text reply or a reply that is not JSON. It checks for null and showing
        // before dismissing the loading dialog.
        if (null != callback.parent.callback && callback.parent.callback.isShowing()) {
            callback.parent.callback.dismiss();
        }
    }
}
