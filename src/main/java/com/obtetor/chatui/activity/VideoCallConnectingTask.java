package com.obtetor.chatui.activity;

/**
 * Shows the connecting status text.
 */
class VideoCallConnectingTask implements Runnable {
    final VideoCallStateListener owner;

    VideoCallConnectingTask(VideoCallStateListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.statusView.setText(2131230748);
    }
}
