/*
 * Runs on the UI thread once both sides have connected, and only sets the status line to the
 * connected string resource.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;

class VoiceCallConnectedTask implements Runnable {
    final VoiceCallStateListener owner;

    VoiceCallConnectedTask(VoiceCallStateListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String st3 = owner.activity.getResources().getString(R.string.call_connected);
        owner.activity.statusView.setText(st3);
    }
}
