/*
 * Orders UserProfile items by unread count. It uses direct comparisons rather than subtraction, so
 * large counts cannot overflow the result.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.domain.UserProfile;

import java.util.Comparator;

//按 getUnread 值升序排序的比较器


class ByOrderComparator implements Comparator {

    final AddStudentAssessTargetActivity activity;

    ByOrderComparator(AddStudentAssessTargetActivity addstudentassesstargetactivity) {
        super();
        activity = addstudentassesstargetactivity;
    }

    public int compareByOrder(UserProfile userprofile, UserProfile userprofile1) {
        int i = userprofile1.getUnread();
        int j = userprofile.getUnread();
        if (j > i)
            return 1;
        // Example: a first count of 5 against 2 gives 1, 2 against 5 gives -1, and 4 against 4
        // gives 0.
        return j >= i ? 0 : -1;
    }

    public int compare(Object obj, Object obj1) {
        return compareByOrder((UserProfile) obj, (UserProfile) obj1);
    }
}
