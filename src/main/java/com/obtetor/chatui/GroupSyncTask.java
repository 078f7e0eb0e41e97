/*
 * Runnable that calls syncGroupMembers on the helper's data store with the given contacts and
 * group id, so the store work runs on whatever thread runs this task.
 */
package com.obtetor.chatui;

import java.util.List;

class GroupSyncTask implements Runnable {
    final ChatHelper chatHelper;
    final List contacts;
    final String groupId;

    GroupSyncTask(ChatHelper chatHelper, List list, String str) {
        this.chatHelper = chatHelper;
        this.contacts = list;
        this.groupId = str;
    }

    @Override
    public void run() {
        this.chatHelper.getDataStore().syncGroupMembers(contacts, groupId);
    }
}
