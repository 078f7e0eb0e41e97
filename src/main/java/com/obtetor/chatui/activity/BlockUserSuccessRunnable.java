/*
 * After a member is blocked, this reloads the activity's members, dismisses the progress dialog
 * and shows the success message as a short toast on the UI thread.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

class BlockUserSuccessRunnable implements Runnable
{
    BlockUserSuccessRunnable(BlockUserRunnable blockuserrunnable)
    {
        task = blockuserrunnable;
    }

    public void run()
    {
        task.activity.refreshMembers();
        task.activity.progressDialog.dismissDialog();
        Toast.makeText(task.activity.getApplicationContext(), task.successMessage, Toast.LENGTH_SHORT).show();
    }

    final BlockUserRunnable task;
}
