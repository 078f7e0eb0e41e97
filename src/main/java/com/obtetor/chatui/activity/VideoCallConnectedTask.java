package com.obtetor.chatui.activity;

/**
 * Shows the connected status text.
 */
class VideoCallConnectedTask implements Runnable {
    final VideoCallStateListener owner;

    VideoCallConnectedTask(VideoCallStateListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.statusView.setText(2131231047);
    }
}
