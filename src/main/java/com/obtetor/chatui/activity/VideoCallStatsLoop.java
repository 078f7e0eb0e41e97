/*
 * Polls call statistics: while statsRunning is true, it posts a VideoCallStatsUpdateTask to the UI
 * thread every 1.5 seconds.
 */
package com.obtetor.chatui.activity;

class VideoCallStatsLoop implements Runnable {
    final VideoCallActivity activity;

    VideoCallStatsLoop(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (activity.statsRunning) {
            activity.runOnUiThread(new VideoCallStatsUpdateTask(this));
            try {
                // The sleep blocks the calling thread, so the loop must run off the UI thread. An
                // interrupt only cuts one wait short; the loop ends only when statsRunning turns
                // false.
                Thread.sleep(1500);
            } catch (InterruptedException e) {}
        }
    }
}
