package com.obtetor.chatui.activity;

import android.os.SystemClock;
import android.view.View;

import com.obtetor.chatui.activity.CallActivity.CallingState;

/**
 * Switches the screen to the in-call state once the peer accepts.
 */
class VideoCallAcceptedTask implements Runnable {
    final VideoCallStateListener owner;

    VideoCallAcceptedTask(VideoCallStateListener owner) {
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

        // Video calls always enable the speaker, unlike voice calls.
        owner.activity.enableSpeaker();
        owner.activity.callIcon.setImageResource(2130837863);
        owner.activity.callAccepted = true;
        owner.activity.timer.setVisibility(View.VISIBLE);
        // The base is set to now, so the chronometer counts from 00:00.
        owner.activity.timer.setBase(SystemClock.elapsedRealtime());
        owner.activity.timer.start();

        owner.activity.connectingView.setVisibility(View.INVISIBLE);
        owner.activity.statusView.setText(2131230793);
        owner.activity.callState = CallingState.NORMAL;

        // Started last, after callState becomes NORMAL.
        owner.activity.startStatsLoop();

    }
}
