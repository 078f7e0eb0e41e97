/*
 * Error path of RefreshGroupRunnable: it hides the loading view on the UI thread and leaves the
 * rest of the screen unchanged.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class RefreshGroupErrorRunnable implements Runnable
{
    RefreshGroupErrorRunnable(RefreshGroupRunnable refreshgrouprunnable)
    {
        task = refreshgrouprunnable;
    }

    public void run()
    {
        task.activity.loadingView.setVisibility(View.INVISIBLE);
    }

    final RefreshGroupRunnable task;
}
