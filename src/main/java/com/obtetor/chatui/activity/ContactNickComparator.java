/*
 * Orders users by their birthday text, and uses the nickname when the birthday is empty.
 */
package com.obtetor.chatui.activity;

import android.text.TextUtils;

import com.obtetor.chatui.domain.User;

import java.util.Comparator;

class ContactNickComparator implements Comparator<User> {
    final PickContactNoCheckboxActivity activity;

    ContactNickComparator(PickContactNoCheckboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(User object1, User object2) {
        // The names are taken from object2 first. This reverses the comparison, so the list sorts
        // in descending order.
        String name1 = TextUtils.isEmpty(object2.getBirthday()) ? object2.getNick() : object2.getBirthday();
        String name2 = TextUtils.isEmpty(object1.getBirthday()) ? object1.getNick() : object1.getBirthday();
        return name1.compareTo(name2);
    }
}
