package com.obtetor.chatui.activity;

/**
 * Shows the connected status text from resources.
 */
class VoiceCallConnectedTask implements Runnable {
    final VoiceCallStateListener owner;

    VoiceCallConnectedTask(VoiceCallStateListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        String st3 = owner.activity.getResources().getString(2131231047);
        owner.activity.statusView.setText(st3);
    }
}
