/*
 * Error path for RemoveBlockTask on the UI thread: it dismisses the progress dialog and shows the
 * task's error message as a long toast.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

class ShowErrorToastRunnable2 implements Runnable
{
    ShowErrorToastRunnable2(RemoveBlockTask removeblocktask)
    {
        task = removeblocktask;
    }

    public void run()
    {
        task.activity.progressDialog.dismissDialog();
        Toast.makeText(task.activity.getApplicationContext(), task.errorMessage, Toast.LENGTH_LONG).show();
    }

    final RemoveBlockTask task;
}
