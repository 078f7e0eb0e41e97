/*
 * Turns the parsed user list into the in-memory maps of the chatui ChatHelper and into the friend
 * table. Each user gets a sort letter and goes into a map keyed by username, and also into a
 * per-school map when it has a school. The friends are then saved, and every stored user is
 * returned to the callback.
 */
package com.obtetor.applib.chat;

import android.text.TextUtils;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ContactListCallback implements ParseCallback {
    final ContactLoadCallback parent;

    ContactListCallback(ContactLoadCallback contactLoadCallback) {
        this.parent = contactLoadCallback;
    }

    @Override
    public void onFailure(int i, String str) {
        // Failure notifies group listeners with true and sets rosterSyncing before reporting the
        // parser's code and message.
        ChatHelper.getInstance().notifyGroupListeners(true);
        this.parent.helper.rosterSyncing = true;
        if (this.parent.callback != null) {
            this.parent.callback.onError(i, str);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        List<User> list = (List) obj;
        Map userMap = new HashMap();
        Map schoolMap = new HashMap();
        for (User user : list) {
            String company;
            // The sort letter comes from the company, or from the nick when isEmpty2 reports the
            // company empty.
            if (CommonUtils.isEmpty2(user.getCompany())) {
                company = user.getNick();
            } else {
                company = user.getCompany();
            }
            ChatHelper.assignSortLetter(company, user);
            // Keyed by username, so a later duplicate replaces the earlier user in both maps.
            userMap.put(user.getUsername(), user);
            company = user.getSchool();
            // company now holds the school; users with an empty school are left out of schoolMap.
            if (!TextUtils.isEmpty(company)) {
                if (schoolMap.containsKey(company)) {
                    ((Map) schoolMap.get(company)).put(user.getUsername(), user);
                } else {
                    Map schoolUsers = new HashMap();
                    schoolUsers.put(user.getUsername(), user);
                    schoolMap.put(company, schoolUsers);
                }
            }
        }
        ((com.obtetor.chatui.ChatHelper) ChatHelper.getInstance()).setBlockedMap(schoolMap);
        ((com.obtetor.chatui.ChatHelper) ChatHelper.getInstance()).setUserMap(userMap);
        this.parent.view.saveFriends(new ArrayList(userMap.values()));
        // Reads all users back from FriendDao after the save, so the callback gets the stored
        // rows, not just this batch.
        List allUsers = new ArrayList(this.parent.view.getAllUsers().values());
        if (this.parent.callback != null) {
            this.parent.callback.onSuccess(allUsers);
        }
    }
}
