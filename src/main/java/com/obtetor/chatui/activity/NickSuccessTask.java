/*
 * Runs on the UI thread after a successful nickname update: it dismisses the progress dialog and
 * shows a success toast.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

class NickSuccessTask implements Runnable {
    final UpdateNickTask task;

    NickSuccessTask(UpdateNickTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.activity.progressDialog.dismiss();
        Toast.makeText(task.callback.activity, "update nickname success!", Toast.LENGTH_SHORT).show();
    }
}
