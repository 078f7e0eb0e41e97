/*
 * Redraws the group details screen: it reloads members and hides the loading view, then chooses
 * which controls to show from the group's owner and remark.
 */
package com.obtetor.chatui.activity;

import android.view.View;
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
        task.activity.loadingView.setVisibility(View.INVISIBLE);
        // The group owner sees the dissolve control and not the exit one; every other user sees
        // exit and not dissolve.
        if(EMChatManager.getInstance().getCurrentUser().equals(task.activity.group.getOwner()))
        {
            task.activity.exitGroupLayout.setVisibility(View.GONE);
            task.activity.dissolveGroupLayout.setVisibility(View.VISIBLE);
        } else
        {
            task.activity.exitGroupLayout.setVisibility(View.VISIBLE);
            task.activity.dissolveGroupLayout.setVisibility(View.GONE);
        }
        // Only the exact remark "isBlock", which BlockCheckRunnable saves, shows the blocked view;
        // a null or any other remark shows the unblocked view.
        if(task.activity.group.getRemark() != null && task.activity.group.getRemark().equals("isBlock"))
        {
            task.activity.blockedView.setVisibility(View.VISIBLE);
            task.activity.unblockedView.setVisibility(View.INVISIBLE);
        } else
        {
            task.activity.blockedView.setVisibility(View.INVISIBLE);
            task.activity.unblockedView.setVisibility(View.VISIBLE);
        }
    }

    final RefreshGroupRunnable task;
}
