/*
 * Background task that fetches the next page of up to 20 public groups, starting at the activity's
 * cursor. On success it posts GroupsLoadedTask with the groups and the cursor result. On
 * EaseMobException it falls through to post GroupsLoadFailedTask, and either UI task clears
 * isLoading.
 */
package com.obtetor.chatui.activity;

import com.easemob.chat.EMCursorResult;
import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

import java.util.List;

/**
 * 群加载的任务，在子线程执行
 */
class GroupsLoadTask implements Runnable {
    final PublicGroupsActivity activity;

    GroupsLoadTask(PublicGroupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            // isLoading is set before the request, so GroupScrollListener skips further loadMore
            // calls until a result task clears it.
            activity.isLoading = true;
            EMCursorResult emcursorresult = EMGroupManager.getInstance().getPublicGroupsFromServer(20, activity.cursor);
            final List groupsFromServer = (List)emcursorresult.getData();
            activity.runOnUiThread(new GroupsLoadedTask(this, groupsFromServer, emcursorresult));
            // Returning here keeps the failure task from also being posted.
            return;
        } catch(EaseMobException easemobexception) {
            easemobexception.printStackTrace();
        }
        activity.runOnUiThread(new GroupsLoadFailedTask(this));
    }
}
