/*
 * UI-thread task that sets ShowVideoActivity's progress bar to one reported download progress
 * value.
 */
package com.obtetor.chatui.activity;

class VideoProgressTask implements Runnable {
    final VideoDownloadCallback owner;

    final int progress;

    VideoProgressTask(VideoDownloadCallback o, int p) {
        owner = o;
        progress = p;
    }

    @Override
    public void run() {
        owner.activity.progressBar.setProgress(progress);
    }
}
