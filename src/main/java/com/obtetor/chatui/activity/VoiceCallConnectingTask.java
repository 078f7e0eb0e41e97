/*
 * While connecting, it shows the activity's statusText; the video path uses a fixed string
 * resource instead.
 */
package com.obtetor.chatui.activity;

class VoiceCallConnectingTask implements Runnable {
    final VoiceCallStateListener owner;

    VoiceCallConnectingTask(VoiceCallStateListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.statusView.setText(owner.activity.statusText);
    }
}
