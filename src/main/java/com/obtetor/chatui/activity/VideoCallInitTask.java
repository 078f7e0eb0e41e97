/*
 * Stores the stream id returned by onNotify in soundStreamId; VideoCallAcceptedTask later uses it
 * to stop that sound.
 */
package com.obtetor.chatui.activity;

class VideoCallInitTask implements Runnable {
    final VideoCallActivity activity;

    VideoCallInitTask(VideoCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.soundStreamId = activity.onNotify();
    }
}
