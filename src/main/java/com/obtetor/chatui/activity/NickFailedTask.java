/*
 * Runs on the UI thread after a failed nickname update: it shows a failure toast and dismisses the
 * progress dialog.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

class NickFailedTask implements Runnable {
    final UpdateNickTask task;

    NickFailedTask(UpdateNickTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(task.callback.activity, "update nickname failed!", Toast.LENGTH_SHORT).show();
        task.callback.activity.progressDialog.dismiss();
    }
}
