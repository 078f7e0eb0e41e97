/*
 * Runs on the UI thread when the server returns a code other than "200". It shows a toast of the
 * task's groupName text followed by the response label, then dismisses the progress dialog.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

import com.obtetor.applib.model.ClassInfo;

class ShowGroupErrorTask implements Runnable {
    final CreateGroupResultCallback callback;
    final ClassInfo response;

    ShowGroupErrorTask(CreateGroupResultCallback callback, ClassInfo result) {
        this.callback = callback;
        this.response = result;
    }

    @Override
    public void run() {
        Toast.makeText(callback.parent.task.activity, callback.parent.task.groupName + response.getLabel(),
                Toast.LENGTH_LONG).show();
        callback.parent.task.activity.progressDialog.dismiss();
    }
}
