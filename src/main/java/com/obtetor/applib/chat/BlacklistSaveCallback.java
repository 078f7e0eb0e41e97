/*
 * Saves the parsed blacklist users as contacts through ContactDataStore, completes the sync flags,
 * and calls the EMValueCallBack with the saved list.
 */
package com.obtetor.applib.chat;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.database.ContactDataStore;
import com.obtetor.chatui.domain.User;
import com.easemob.chat.EMChat;

import java.util.List;

class BlacklistSaveCallback implements ParseCallback {
    final BlacklistResponse parent;

    BlacklistSaveCallback(BlacklistResponse blacklistResponse) {
        this.parent = blacklistResponse;
    }

    /**
     * A parse failure clears the syncing flags and reports the error to the callback.
     */
    @Override
    public void onFailure(int i, String s) {
        this.parent.helper.rosterSyncing = false;
        this.parent.helper.contactsSyncing = false;
        if (this.parent.callback != null) {
            this.parent.callback.onError(i, s);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // When the chat client is not logged in, the result is dropped: nothing is saved, no flag
        // changes and the callback is never called.
        if (EMChat.getInstance().isLoggedIn()) {
            List<User> userList = (List) result;
            ContactDataStore userDao = new ContactDataStore(this.parent.helper.chatContext);
            userDao.saveContacts(userList);
            // Roster flags are set before the callback and blacklist flags after it, so the
            // callback still sees contactsSyncing as it was.
            this.parent.helper.appModel.setRosterSynced(true);
            this.parent.helper.blacklistSynced = true;
            this.parent.helper.rosterSyncing = false;
            if (this.parent.callback != null) {
                this.parent.callback.onSuccess(userList);
            }
            this.parent.helper.appModel.setBlacklistSynced(true);
            this.parent.helper.pushEnabled = true;
            this.parent.helper.contactsSyncing = false;
        }
    }
}
