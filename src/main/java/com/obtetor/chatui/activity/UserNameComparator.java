/*
 * Orders users by their pinyin strings with String.compareTo, so the order is case-sensitive and
 * follows character codes.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.domain.User;

import java.util.Comparator;

/**
 * 对成员按照字母表排序
 */
class UserNameComparator implements Comparator<User> {
    final NewGroupActivity activity;

    UserNameComparator(NewGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(User object1, User object2) {
        String name1 = object1.getPinyin();
        String name2 = object2.getPinyin();
        return name1.compareTo(name2);
    }
}
