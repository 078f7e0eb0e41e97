/*
 * Completes the contact sync after the student list is parsed. On success the users are stored
 * through UserDao and sandbox state is turned on. Both outcomes clear logoutPending before the
 * optional EMCallBack hears the result.
 */
package com.obtetor.applib.chat;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.database.UserDao;
import com.obtetor.chatui.domain.User;

import java.util.ArrayList;
import java.util.List;

class ContactSaveCallback implements ParseCallback {
    final ContactFetchResponse parent;

    ContactSaveCallback(ContactFetchResponse fetchResponse) {
        this.parent = fetchResponse;
    }

    /**
     * A parse failure marks contacts unsynced and passes the parser's code and message to onError.
     */
    @Override
    public void onFailure(int i, String s) {
        this.parent.parent.helper.appModel.setSandboxEnabled(false);
        this.parent.parent.helper.sandboxEnabled = false;
        this.parent.parent.helper.logoutPending = false;
        if (this.parent.parent.callback != null) {
            this.parent.parent.callback.onError(i, s);
        }
    }

    @Override
    public void onSuccess(Object result) {
        List<User> userList = new ArrayList();
        List<User> users = (List) result;
        UserDao userDao = new UserDao(this.parent.context);
        // The parsed users are saved with the flag argument false.
        userDao.saveUsersByFlag(users, false);
        // The flags are set after the save and before the callback, so the callback sees the
        // synced state.
        this.parent.parent.helper.appModel.setSandboxEnabled(true);
        this.parent.parent.helper.sandboxEnabled = true;
        this.parent.parent.helper.logoutPending = false;
        if (this.parent.parent.callback != null) {
            this.parent.parent.callback.onSuccess();
        }
    }
}
