/*
 * Runs on the UI thread once both sides have connected, and only sets the status line to the
 * connected text.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;

class VideoCallConnectedTask implements Runnable {
    final VideoCallStateListener owner;

    VideoCallConnectedTask(VideoCallStateListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.statusView.setText(R.string.call_connected);
    }
}
