/*
 * Runs on the UI thread while the peer is being reached, and only sets the status line to the
 * connecting text.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;

class VideoCallConnectingTask implements Runnable {
    final VideoCallStateListener owner;

    VideoCallConnectingTask(VideoCallStateListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.statusView.setText(R.string.call_connecting);
    }
}
