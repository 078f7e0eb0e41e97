/*
 * Runs on a background thread after a group is created. It adds the current user to the activity's
 * newMembers list and saves that list under the new group id through UserDao.
 */
package com.obtetor.chatui.activity;

import android.content.Context;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.database.UserDao;
import com.obtetor.chatui.domain.User;

class SaveGroupMembersTask implements Runnable {
    final CreateGroupResultCallback callback;
    final String groupId;

    SaveGroupMembersTask(CreateGroupResultCallback callback, String groupId) {
        this.callback = callback;
        this.groupId = groupId;
    }

    @Override
    public void run() {
        User me = ((ChatHelper) ChatHelper.getInstance()).getGroupManager().getCurrentUser();
        // The creator is added here, so the saved members include the creator as well as the
        // picked contacts.
        callback.parent.task.activity.newMembers.add(me);
        Context context = ChatHelper.getInstance().getAppContext();
        new UserDao(context).saveUsers(callback.parent.task.activity.newMembers, groupId);
    }
}
