/*
 * Stores the stream id returned by onNotify in soundStreamId; VoiceCallAcceptedTask later uses it
 * to stop that sound.
 */
package com.obtetor.chatui.activity;

class VoiceCallInitTask implements Runnable {
    final VoiceCallActivity activity;

    VoiceCallInitTask(VoiceCallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.soundStreamId = activity.onNotify();
    }
}
