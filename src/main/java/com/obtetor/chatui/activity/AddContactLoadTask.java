package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.AppHolder;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.LogUtils;

/**
 * Fetches the next page of contacts for the add-contact list.
 */
class AddContactLoadTask implements Runnable {
    final ContactScrollListener owner;

    AddContactLoadTask(ContactScrollListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        // Cleared before the query is issued, so the scroll listener can ask again.
        owner.loadingMore = false;
        // The size before the query is handed to the callback. contacts must not be empty, because
        // get(0) is read for the log.
        int total = owner.activity.contacts.size();
        LogUtils.logInfo(AddContactActivity.TAG, "kzm-debug-total:" + ((User) owner.activity.contacts.get(0)).getDepartment());
        // Page size is 20; pageIndex is the next page to ask for
        // (the first search asked for page 1).
        AppHolder.getInstance().getContactManager().queryContacts(owner.activity.keyword, owner.activity.pageIndex, 20,
            new ContactQueryCallback(this, total));
    }
}
