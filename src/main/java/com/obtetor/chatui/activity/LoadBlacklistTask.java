/*
 * Loads a group's blocked users off the UI thread, sorts them, builds the adapter and posts
 * ShowBlacklistTask. If the SDK throws it posts BlacklistErrorTask instead.
 */
package com.obtetor.chatui.activity;

import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

import java.util.Collections;
import java.util.List;

class LoadBlacklistTask implements Runnable {
    final GroupBlacklistActivity activity;
    final String groupId;

    LoadBlacklistTask(GroupBlacklistActivity groupblacklistactivity, String s) {
        super();
        this.activity = groupblacklistactivity;
        this.groupId = s;
    }

    public void run() {
        try {
            // The group id is read from the activity's field; the groupId passed to this task is
            // used only by the error toast.
            List<String> members = EMGroupManager.getInstance().getBlockedUsers(activity.groupId);
            // A null list posts nothing, so neither the list nor the progress bar changes.
            if (members != null) {
                // Sorts in place in natural String order, so names appear alphabetically by
                // character code.
                Collections.sort(members);
                // The adapter is built here but attached only in ShowBlacklistTask, because views
                // must be touched on the UI thread.
                activity.blacklistAdapter = new BlacklistAdapter(activity, activity, 1, members);
                activity.runOnUiThread(new ShowBlacklistTask(this));
            }
        } catch (EaseMobException exception) {
            activity.runOnUiThread(new BlacklistErrorTask(this));
        }
    }
}
