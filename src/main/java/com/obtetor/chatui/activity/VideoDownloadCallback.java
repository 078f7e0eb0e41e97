/*
 * Download callback for ShowVideoActivity: progress and success are posted to the UI thread, while
 * errors are handled on the calling thread.
 */
package com.obtetor.chatui.activity;

import android.util.Log;

import com.easemob.EMCallBack;

import java.io.File;

class VideoDownloadCallback implements EMCallBack {
    final ShowVideoActivity activity;

    VideoDownloadCallback(ShowVideoActivity act) {
        activity = act;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new VideoReadyTask(this));
    }

    @Override
    public void onError(int code, String message) {
        Log.e("###", "offline file transfer error:" + message);
        // On error the partial file at localFilePath is deleted if present; the loading layout and
        // progress bar are not touched.
        File file = new File(activity.localFilePath);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onProgress(int progress, String status) {
        Log.d("ease", "video progress:" + progress);
        activity.runOnUiThread(new VideoProgressTask(this, progress));
    }
}
