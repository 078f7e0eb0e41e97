/*
 * Sorts user profiles by unread count in ascending order. compareByCount returns 1 when the left
 * profile has more unread items, so with 5 against 2 the profile with 2 comes first.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.domain.UserProfile;

import java.util.Comparator;

class CountComparator implements Comparator {

    final AddStudentAssessTargetStudentSelectedActivity activity;

    CountComparator(AddStudentAssessTargetStudentSelectedActivity activity) {
        this.activity = activity;
    }

    public int compareByCount(UserProfile lhs, UserProfile rhs) {
        int countA = rhs.getUnread();
        int countB = lhs.getUnread();
        return countB > countA ? 1 : countB < countA ? -1 : 0;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        int res = compareByCount((UserProfile) lhs, (UserProfile) rhs);
        return res;
    }
}
