/*
 * Relays file-download events for ShowNormalFileActivity onto the UI thread, each as its own task:
 * open the file on success, clean up on error, progress updates in between.
 */
package com.obtetor.chatui.activity;

import com.easemob.EMCallBack;

class DownloadCallback implements EMCallBack {
    final ShowNormalFileActivity activity;

    DownloadCallback(ShowNormalFileActivity act) {
        activity = act;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new OpenFileTask(this));
    }

    @Override
    public void onError(int code, final String error) {
        // The error code is dropped; only the text reaches the failure toast.
        activity.runOnUiThread(new DownloadFailedTask(this, error));
    }

    @Override
    public void onProgress(final int progress, String status) {
        activity.runOnUiThread(new SetProgressTask(this, progress));
    }
}
