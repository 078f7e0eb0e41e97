/*
 * Moves the voice call screen into the in-call state once the peer accepts: it stops the ringing
 * sound, applies the speaker choice, shows whether the call is direct or relayed, starts the timer
 * from zero and sets callState to NORMAL.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.obtetor.chatui.activity.CallActivity.CallingState;
import com.easemob.chat.EMChatManager;

class VoiceCallAcceptedTask implements Runnable {
    final VoiceCallStateListener owner;

    VoiceCallAcceptedTask(VoiceCallStateListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        // soundStreamId comes from VoiceCallInitTask. Exceptions from stop are swallowed, so the
        // rest of the switch always runs.
        try {
            if (owner.activity.soundPool != null) {
                owner.activity.soundPool.stop(owner.activity.soundStreamId);
            }
        } catch (Exception e) {}

        // The speaker is turned off only when speakerOn is false; when speakerOn is true, the
        // current routing is left unchanged.
        if (!owner.activity.speakerOn) {
            owner.activity.disableSpeaker();
        }

        ((TextView) owner.activity.findViewById(R.id.tv_is_p2p))
            .setText(EMChatManager.getInstance().isDirectCall() ? R.string.call_direct : R.string.call_relayed);
        owner.activity.timer.setVisibility(View.VISIBLE);
        // Setting the timer base to now makes it start at 00:00; VoiceCallDisconnectTask later
        // saves its text as callInfo.
        owner.activity.timer.setBase(SystemClock.elapsedRealtime());
        // 开始计时

        owner.activity.timer.start();
        String st4 = owner.activity.getResources().getString(R.string.call_in_progress);
        owner.activity.statusView.setText(st4);
        owner.activity.callState = CallingState.NORMAL;
    }
}
