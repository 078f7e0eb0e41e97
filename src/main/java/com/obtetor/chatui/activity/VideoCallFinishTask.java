/*
 * Last step after a video call ends: it saves the call record with argument 1 (the voice path
 * passes 0), starts an 800 ms fade-out on rootView and finishes the activity.
 */
package com.obtetor.chatui.activity;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class VideoCallFinishTask implements Runnable {
    final VideoCallDisconnectTask owner;

    VideoCallFinishTask(VideoCallDisconnectTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.saveCallMessage(1);
        Animation animation = new AlphaAnimation(1.0f, 0f);
        animation.setDuration(800);
        owner.owner.activity.rootView.startAnimation(animation);
        owner.owner.activity.finish();
    }
}
