/*
 * Reverse of the blocked display, run for RemoveBlockTask: it hides the blocked view, shows the
 * unblocked view and dismisses the progress dialog.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class ShowContentRunnable implements Runnable
{
    ShowContentRunnable(RemoveBlockTask removeblocktask)
    {
        task = removeblocktask;
    }

    public void run()
    {
        task.activity.blockedView.setVisibility(View.INVISIBLE);
        task.activity.unblockedView.setVisibility(View.VISIBLE);
        task.activity.progressDialog.dismissDialog();
    }

    final RemoveBlockTask task;
}
