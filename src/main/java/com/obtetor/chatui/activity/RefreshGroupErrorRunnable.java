package com.obtetor.chatui.activity;

class RefreshGroupErrorRunnable implements Runnable
{
    RefreshGroupErrorRunnable(RefreshGroupRunnable refreshgrouprunnable)
    {
        task = refreshgrouprunnable;
    }

    /**
     * Only hides loadingView; the member list and block views keep their previous state.
     */
    public void run()
    {
        task.activity.loadingView.setVisibility(4);
    }

    final RefreshGroupRunnable task;
}
