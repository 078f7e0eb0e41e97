/*
 * Moves the video call screen into the in-call state once the peer accepts: it silences the
 * ringing sound, turns on the speaker, starts the call timer from zero, updates the status and
 * starts the stats loop.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.os.SystemClock;
import android.view.View;

import com.obtetor.chatui.activity.CallActivity.CallingState;

class VideoCallAcceptedTask implements Runnable {
    final VideoCallStateListener owner;

    VideoCallAcceptedTask(VideoCallStateListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // soundStreamId was stored by VideoCallInitTask. Any exception from stopping it is
            // ignored, so the rest of the UI switch still happens.
            if (owner.activity.soundPool != null) {
                owner.activity.soundPool.stop(owner.activity.soundStreamId);
            }
        } catch (Exception e) {}

        owner.activity.enableSpeaker();
        owner.activity.callIcon.setImageResource(R.drawable.video_call_icon);
        owner.activity.callAccepted = true;
        owner.activity.timer.setVisibility(View.VISIBLE);
        // Setting the chronometer base to the current elapsed time makes it count from 00:00;
        // VideoCallDisconnectTask later reads this text as the call length.
        owner.activity.timer.setBase(SystemClock.elapsedRealtime());
        owner.activity.timer.start();

        owner.activity.connectingView.setVisibility(View.INVISIBLE);
        owner.activity.statusView.setText(R.string.call_in_progress);
        owner.activity.callState = CallingState.NORMAL;

        owner.activity.startStatsLoop();

    }
}
