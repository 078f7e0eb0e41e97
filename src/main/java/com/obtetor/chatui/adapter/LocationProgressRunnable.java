/*
 * Runs on the UI thread once per timer tick to show a location message's send progress, and
 * cancels the timer once the message reaches SUCCESS or FAIL.
 */
package com.obtetor.chatui.adapter;

import android.view.View;
import com.obtetor.chatui.R;
import android.widget.Toast;

import com.easemob.chat.EMMessage;

class LocationProgressRunnable implements Runnable {
    final LocationProgressTask task;

    LocationProgressRunnable(LocationProgressTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.holder.progressBar.setVisibility(View.VISIBLE);
        this.task.holder.percentageView.setVisibility(View.VISIBLE);
        // Progress is shown as it is, so 40 becomes "40%"; any other status leaves the bar showing
        // and the timer running.
        this.task.holder.percentageView.setText(this.task.message.progress + "%");
        if(this.task.message.status == EMMessage.Status.SUCCESS) {
            // INVISIBLE keeps the row's layout space, whereas the video runnable uses GONE.
            this.task.holder.progressBar.setVisibility(View.INVISIBLE);
            this.task.holder.percentageView.setVisibility(View.INVISIBLE);
            this.task.timer.cancel();
        } else if(this.task.message.status == EMMessage.Status.FAIL) {
            this.task.holder.progressBar.setVisibility(View.INVISIBLE);
            this.task.holder.percentageView.setVisibility(View.INVISIBLE);
            this.task.holder.failedIcon.setVisibility(View.VISIBLE);
            // The failure toast joins the send-failed and network-tip strings with no separator.
            Toast.makeText(this.task.adapter.activity, this.task.adapter.activity.getString(R.string.send_failed)
                    + this.task.adapter.activity.getString(R.string.check_network_tip), Toast.LENGTH_SHORT).show();
            this.task.timer.cancel();
        }
    }
}
