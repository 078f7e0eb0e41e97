/*
 * Runs on the UI thread when group creation gets no reply: it dismisses the progress dialog and
 * shows the task's groupName text as a toast.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

class ShowCreateErrorTask implements Runnable {
    final CreateGroupCallback callback;

    ShowCreateErrorTask(CreateGroupCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.task.activity.progressDialog.dismiss();
        Toast.makeText(callback.task.activity, callback.task.groupName, Toast.LENGTH_LONG).show();
    }
}
