/*
 * Runs on the UI thread when the create-group response fails to parse: it shows the task's
 * groupName text as a toast and dismisses the progress dialog.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

class ShowCreateFailedTask implements Runnable {
    final CreateGroupResultCallback callback;

    ShowCreateFailedTask(CreateGroupResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.parent.task.activity, callback.parent.task.groupName, Toast.LENGTH_LONG).show();
        callback.parent.task.activity.progressDialog.dismiss();
    }
}
