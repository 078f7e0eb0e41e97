/*
 * Runnable that ChatModel.startSyncThread runs; it deletes the UserDao entry for the given
 * username through the model's context, off the caller's thread.
 */
package com.obtetor.chatui;

import com.obtetor.chatui.database.UserDao;

class RemoveConversationTask implements Runnable {
    final ChatModel model;
    final String username;

    RemoveConversationTask(ChatModel chatModel, String str) {
        this.model = chatModel;
        this.username = str;
    }

    @Override
    public void run() {
        new UserDao(this.model.context).removeUser(this.username);
    }
}
