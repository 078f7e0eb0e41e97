package com.obtetor.chatui.activity;

import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.obtetor.chatui.activity.CallActivity.CallingState;
import com.easemob.chat.EMChatManager;

/**
 * Switches the screen to the in-call state once the peer accepts.
 */
class VoiceCallAcceptedTask implements Runnable {
    final VoiceCallStateListener owner;

    VoiceCallAcceptedTask(VoiceCallStateListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        // Stopping the ring may throw. It is swallowed so the remaining UI updates still run.
        try {
            if (owner.activity.soundPool != null) {
                owner.activity.soundPool.stop(owner.activity.soundStreamId);
            }
        } catch (Exception e) {}

        // The speaker is touched only when speakerOn is false. Otherwise the current routing is
        // kept.
        if (!owner.activity.speakerOn) {
            owner.activity.disableSpeaker();
        }

        ((TextView) owner.activity.findViewById(2131624410))
            .setText(EMChatManager.getInstance().isDirectCall() ? 2131230999 : 2131231162);
        // The base is set to now, so the chronometer counts from 00:00.
        owner.activity.timer.setVisibility(View.VISIBLE);
        owner.activity.timer.setBase(SystemClock.elapsedRealtime());
        // 开始计时

        owner.activity.timer.start();
        String st4 = owner.activity.getResources().getString(2131230793);
        owner.activity.statusView.setText(st4);
        // Set last. The disconnect task reads NORMAL to tell a hang-up from a cancel.
        owner.activity.callState = CallingState.NORMAL;
    }
}
