/*
 * Switches the screen to the blocked state after BlockCheckRunnable has saved the remark: the
 * blocked view becomes visible and the unblocked view invisible, then the progress dialog is
 * dismissed.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class ShowBlockedContentRunnable implements Runnable
{
    ShowBlockedContentRunnable(BlockCheckRunnable blockcheckrunnable)
    {
        task = blockcheckrunnable;
    }

    public void run()
    {
        task.activity.blockedView.setVisibility(View.VISIBLE);
        task.activity.unblockedView.setVisibility(View.INVISIBLE);
        task.activity.progressDialog.dismissDialog();
    }

    final BlockCheckRunnable task;
}
