package com.obtetor.chatui.activity;

class ShowContentRunnable implements Runnable
{
    ShowContentRunnable(RemoveBlockTask removeblocktask)
    {
        task = removeblocktask;
    }

    /**
     * Runs on the UI thread; INVISIBLE (4) keeps blockedView's layout space while unblockedView is
     * shown.
     */
    public void run()
    {
        task.activity.blockedView.setVisibility(4);
        task.activity.unblockedView.setVisibility(0);
        task.activity.progressDialog.dismissDialog();
    }

    final RemoveBlockTask task;
}
