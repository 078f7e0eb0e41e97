/*
 * Runs on the UI thread after a group is created. It opens ChatActivity with chat type 2 and the
 * new group id, dismisses the progress dialog and closes the new group screen.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;

class OpenGroupChatTask implements Runnable {
    final CreateGroupResultCallback callback;
    final String groupId;

    OpenGroupChatTask(CreateGroupResultCallback callback, String groupId) {
        this.callback = callback;
        this.groupId = groupId;
    }

    @Override
    public void run() {
        Intent intent = new Intent(callback.parent.task.activity, ChatActivity.class);
        intent.putExtra("chatType", 2);
        intent.putExtra("groupId", groupId);
        callback.parent.task.activity.startActivityForResult(intent, 0);
        callback.parent.task.activity.progressDialog.dismiss();
        callback.parent.task.activity.finish();
    }
}
