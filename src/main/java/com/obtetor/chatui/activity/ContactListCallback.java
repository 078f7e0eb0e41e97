/*
 * Applies a parsed contact page to the activity reached through ContactQueryCallback's outer
 * owner. On success it appends the page and advances pageIndex. On failure it shows a
 * network-error toast. In both cases it stops the refresh spinner and posts an item-range insert.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.domain.User;

import java.util.ArrayList;
import java.util.List;

//解析联系人列表的回调


class ContactListCallback implements ParseCallback {

    final ContactQueryCallback parent;

    ContactListCallback(ContactQueryCallback contactquerycallback) {
        super();
        parent = contactquerycallback;
    }

    public void onFailure(int i, String s1) {
        parent.outer.owner.activity.runOnUiThread(new ShowErrorToastRunnable(this));
        parent.outer.owner.activity.refreshLayout.setRefreshing(false);
    }

    public void onSuccess(Object obj) {
        new ArrayList();
        obj = (List) obj;
        // Success needs a non-empty list whose first User note is "200". The contacts are
        // appended, not replaced.
        if (((List) (obj)).size() > 0 && ((User) ((List) (obj)).get(0)).getNote().equals("200")) {
            parent.outer.owner.activity.contacts.addAll(((java.util.Collection) (obj)));
            //加1页
            parent.outer.owner.activity.pageIndex++;
        } else {
            parent.outer.owner.activity.runOnUiThread(new ShowErrorToastRunnable(this));
        }
        parent.outer.owner.activity.refreshLayout.setRefreshing(false);
        // The first contact's department is parsed as a count, and once the loaded list exceeds it
        // the adapter's loading and footer flags are set to false and true. Example: 21 contacts
        // with department "20" sets them. A non-numeric department throws NumberFormatException.
        if (!parent.outer.owner.activity.contacts.isEmpty()
                && parent.outer.owner.activity.contacts.size() > Integer.parseInt(((User) parent.outer.owner.activity.contacts.get(0)).getDepartment()))
            parent.outer.owner.activity.contactAdapter.setLoadingAndFooter(false, true);
        // This is posted on both the success and error paths.
        parent.outer.owner.activity.runOnUiThread(new RefreshContactListRunnable(this));
    }
}
