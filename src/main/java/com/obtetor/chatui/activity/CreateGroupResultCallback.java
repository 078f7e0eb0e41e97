/*
 * Handles the parsed group creation result. On code "200" it saves the group locally, broadcasts a
 * group change, stores the members on a background thread and opens the group chat. Any other
 * code, or a parse failure, shows a toast and dismisses the progress dialog.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.obtetor.applib.model.ClassInfo;
import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.PostItem;

class CreateGroupResultCallback implements ParseCallback {
    final CreateGroupCallback parent;

    CreateGroupResultCallback(CreateGroupCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int errno, String error) {
        parent.task.activity.runOnUiThread(new ShowCreateFailedTask(this));
    }

    @Override
    public void onSuccess(Object t) {
        ClassInfo result = (ClassInfo) t;
        if (result.getCode().equals("200")) {
            // The new group's id arrives in the result note.
            String groupId = result.getNote();
            // The group is stored as a PostItem: the id goes into heading, the name into creator,
            // the current user id into avatar and the description into time.
            PostItem group = new PostItem();
            group.setLiked(true);
            group.setHeading(groupId);
            group.setCreator(parent.groupName);
            group.setAvatar(Settings.getInstance().getCurrentUserId());
            group.setHidden(parent.task.activity.checkBox.isChecked());
            group.setTime(parent.description);
            group.setLikes(200);
            group.setStarred(true);
            group.setId(parent.task.activity.getResources().getString(R.string.mygroups));
            // The count includes the creator, e.g. 3 picked members give 4.
            group.setPosition(parent.members.length + 1);
            group.setLocation(parent.task.activity.getResources().getString(R.string.mygroups));
            ((ChatHelper) ChatHelper.getInstance()).saveGroup(group);
            LocalBroadcastManager.getInstance(parent.task.activity).sendBroadcast(new Intent("android.intent.action.CART_GROUP"));

            // Members are written on a new thread while the chat screen opens on the UI thread.
            // The two steps do not wait for each other.
            new Thread(new SaveGroupMembersTask(this, groupId)).start();
            parent.task.activity.runOnUiThread(new OpenGroupChatTask(this, groupId));
        } else {
            parent.task.activity.runOnUiThread(new ShowGroupErrorTask(this, result));
        }
    }
}
