/*
 * Last step after a voice call ends: it saves the call record with argument 0 (the video path
 * passes 1), fades root_layout out over 800 ms and finishes the activity.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class VoiceCallFinishTask implements Runnable {
    final VoiceCallDisconnectTask owner;

    VoiceCallFinishTask(VoiceCallDisconnectTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        owner.owner.activity.saveCallMessage(0);

        Animation animation = new AlphaAnimation(1.0f, 0f);
        animation.setDuration(800);
        owner.owner.activity.findViewById(R.id.root_layout).startAnimation(animation);

        owner.owner.activity.finish();
    }
}
