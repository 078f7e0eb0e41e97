/*
 * Error path of BlockCheckRunnable on the UI thread: it dismisses the activity's progress dialog
 * and shows the task's error message as a long toast.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

class BlockCheckErrorRunnable implements Runnable
{
    BlockCheckErrorRunnable(BlockCheckRunnable blockcheckrunnable)
    {
        task = blockcheckrunnable;
    }

    public void run()
    {
        task.activity.progressDialog.dismissDialog();
        Toast.makeText(task.activity.getApplicationContext(), task.errorMessage, Toast.LENGTH_LONG).show();
    }

    final BlockCheckRunnable task;
}
