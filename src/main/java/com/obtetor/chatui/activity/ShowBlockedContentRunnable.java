package com.obtetor.chatui.activity;

class ShowBlockedContentRunnable implements Runnable
{
    ShowBlockedContentRunnable(BlockCheckRunnable blockcheckrunnable)
    {
        task = blockcheckrunnable;
    }

    /**
     * Mirror of ShowContentRunnable: blockedView shown, unblockedView INVISIBLE (4), then the
     * dialog is dismissed.
     */
    public void run()
    {
        task.activity.blockedView.setVisibility(0);
        task.activity.unblockedView.setVisibility(4);
        task.activity.progressDialog.dismissDialog();
    }

    final BlockCheckRunnable task;
}
