/*
 * UI-thread task that moves ShowNormalFileActivity's progress bar to the reported download
 * progress.
 */
package com.obtetor.chatui.activity;

class SetProgressTask implements Runnable {
    final DownloadCallback owner;

    final int progress;

    SetProgressTask(DownloadCallback o, int p) {
        owner = o;
        progress = p;
    }

    @Override
    public void run() {
        owner.activity.progressBar.setProgress(progress);
    }
}
