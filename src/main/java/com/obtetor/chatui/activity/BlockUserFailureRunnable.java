/*
 * Runs on the UI thread when blocking a member throws: it dismisses the progress dialog and shows
 * the task's failure message as a short toast.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

class BlockUserFailureRunnable implements Runnable
{
    BlockUserFailureRunnable(BlockUserRunnable blockuserrunnable)
    {
        task = blockuserrunnable;
    }

    public void run()
    {
        task.activity.progressDialog.dismissDialog();
        Toast.makeText(task.activity.getApplicationContext(), task.failureMessage, Toast.LENGTH_SHORT).show();
    }

    final BlockUserRunnable task;
}
