package com.obtetor.chatui.activity;

import com.easemob.chat.EMChatManager;

class RefreshGroupUiRunnable implements Runnable
{
    RefreshGroupUiRunnable(RefreshGroupRunnable refreshgrouprunnable)
    {
        task = refreshgrouprunnable;
    }

    public void run()
    {
        task.activity.refreshMembers();
        task.activity.loadingView.setVisibility(4);
        // The owner sees the dissolve option and everyone else sees exit; GONE (8) removes the
        // hidden option's space.
        if(EMChatManager.getInstance().getCurrentUser().equals(task.activity.group.getOwner()))
        {
            task.activity.exitGroupLayout.setVisibility(8);
            task.activity.dissolveGroupLayout.setVisibility(0);
        } else
        {
            task.activity.exitGroupLayout.setVisibility(0);
            task.activity.dissolveGroupLayout.setVisibility(8);
        }
        // A null block state counts as unblocked; only the exact "isBlock" value written by
        // BlockCheckRunnable shows blockedView.
        if(task.activity.group.getRemark() != null && task.activity.group.getRemark().equals("isBlock"))
        {
            task.activity.blockedView.setVisibility(0);
            task.activity.unblockedView.setVisibility(4);
        } else
        {
            task.activity.blockedView.setVisibility(4);
            task.activity.unblockedView.setVisibility(0);
        }
    }

    final RefreshGroupRunnable task;
}
