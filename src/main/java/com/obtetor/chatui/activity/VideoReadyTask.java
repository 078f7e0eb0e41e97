/*
 * When the video download succeeds, hides the loading layout, resets the progress bar to 0 and
 * plays the local file.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class VideoReadyTask implements Runnable {
    final VideoDownloadCallback callback;

    VideoReadyTask(VideoDownloadCallback c) {
        callback = c;
    }

    @Override
    public void run() {
        callback.activity.loadingLayout.setVisibility(View.GONE);
        callback.activity.progressBar.setProgress(0);
        callback.activity.playVideo(callback.activity.localFilePath);
    }
}
