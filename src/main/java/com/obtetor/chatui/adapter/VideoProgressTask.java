/*
 * Timer callback that posts each tick to the activity's UI thread as a VideoProgressRunnable,
 * which reads the message status and cancels the shared timer when sending ends.
 */
package com.obtetor.chatui.adapter;

import com.easemob.chat.EMMessage;

import java.util.Timer;
import java.util.TimerTask;

class VideoProgressTask extends TimerTask {
    final ChatAdapter adapter;
    final MessageViewHolder2 holder;
    final EMMessage message;
    final Timer timer;

    VideoProgressTask(ChatAdapter adapter, MessageViewHolder2 holder, EMMessage message, Timer timer) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.message = message;
        this.timer = timer;
    }

    @Override
    public void run() {
        adapter.activity.runOnUiThread((new VideoProgressRunnable(this)));
    }
}
