/*
 * Runs on the UI thread once per timer tick to show a video message's send progress and
 * percentage, and cancels the timer when the status becomes SUCCESS or FAIL.
 */
package com.obtetor.chatui.adapter;

import android.view.View;
import com.obtetor.chatui.R;
import android.widget.Toast;

import com.easemob.chat.EMMessage;

class VideoProgressRunnable implements Runnable {
    final VideoProgressTask task;

    VideoProgressRunnable(VideoProgressTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.holder.progressBar.setVisibility(View.VISIBLE);
        this.task.holder.percentageView.setVisibility(View.VISIBLE);
        // Example: progress 75 shows "75%"; while the status is neither SUCCESS nor FAIL, the
        // views stay visible and the timer keeps firing.
        this.task.holder.percentageView.setText(this.task.message.progress+ "%");
        if(this.task.message.status == EMMessage.Status.SUCCESS) {
            // GONE removes the bar and text from the layout, unlike the location runnable's
            // INVISIBLE.
            this.task.holder.progressBar.setVisibility(View.GONE);
            this.task.holder.percentageView.setVisibility(View.GONE);
            this.task.timer.cancel();
        } else if(this.task.message.status == EMMessage.Status.FAIL) {
            this.task.holder.progressBar.setVisibility(View.GONE);
            this.task.holder.percentageView.setVisibility(View.GONE);
            this.task.holder.failedIcon.setVisibility(View.VISIBLE);
            // Failure also shows a short toast made of the send-failed and network-tip strings.
            Toast.makeText(this.task.adapter.activity, this.task.adapter.activity
                    .getString(R.string.send_failed) + this.task.adapter.activity.getString(R.string.check_network_tip), Toast.LENGTH_SHORT)
                    .show();
            this.task.timer.cancel();
        }
    }
}
