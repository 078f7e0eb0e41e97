package com.obtetor.chatui.activity;

import com.easemob.EMCallBack;
import com.obtetor.chatui.R;

/**
 * Follows the download of a big image: progress goes into the loading dialog, the finished file
 * is shown, a failure shows the default image.
 */
class BigImageDownloadCallback implements EMCallBack {
    final ShowBigImage activity;
    final String text;

    BigImageDownloadCallback(ShowBigImage activity) {
        this.activity = activity;
        this.text = activity.getString(R.string.Is_Loading);
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new DecodeImageTask(this));
    }

    @Override
    public void onError(int code, String message) {
        activity.runOnUiThread(new ShowDefaultImageTask(this));
    }

    @Override
    public void onProgress(int progress, String status) {
        activity.runOnUiThread(new ProgressUpdateTask(this, text, progress));
    }
}
