/*
 * Last step of the block-check chain. It saves the parsed member list under the id held by
 * CheckBlockTask and then sends a local broadcast so listeners can reload. It climbs three
 * parentCallback links to reach the task's helper context and id.
 */
package com.obtetor.chatui;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.database.UserDao;
import com.obtetor.chatui.domain.User;

import java.util.ArrayList;
import java.util.List;

class GroupListCallback implements ParseCallback {
    final GroupLoadCallback parentCallback;

    GroupListCallback(GroupLoadCallback groupLoadCallback) {
        this.parentCallback = groupLoadCallback;
    }

    @Override
    public void onSuccess(Object object) {
        final List<User> list = new ArrayList<>();
        List<User> userList = (List<User>) object;
        new UserDao(parentCallback.parentCallback.parentCallback.parentTask.chatHelper.context).saveUsers(userList, this.parentCallback.parentCallback.parentCallback.parentTask.username);
        // Sent only after saveUsers returns, so receivers read the updated rows; the broadcast
        // goes through LocalBroadcastManager and stays inside the app.
        Intent intent = new Intent("android.intent.action.CART_GROUP");
        LocalBroadcastManager.getInstance(parentCallback.parentCallback.parentCallback.parentTask.chatHelper.context).sendBroadcast(intent);
    }

    @Override
    public void onFailure(int code, String s) {

    }
}
