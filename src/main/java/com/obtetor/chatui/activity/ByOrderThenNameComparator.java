/*
 * Sorts UserProfile items in ascending order of unread count. When counts are equal it falls back
 * to String.compareTo on the names, which gives lexicographic order.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.domain.UserProfile;

import java.util.Comparator;

class ByOrderThenNameComparator implements Comparator 
{

    final AddStudentAssessTargetActivity activity;

    ByOrderThenNameComparator(AddStudentAssessTargetActivity addstudentassesstargetactivity)
    {
        super();
        activity = addstudentassesstargetactivity;
    }

    public int compareByOrderAndName(UserProfile userprofile, UserProfile userprofile1)
    {
        int i = userprofile.getUnread();
        int j = userprofile1.getUnread();
        if(i > j)
            return 1;
        // Example: two items with count 3 named "Bo" and "Al" return a positive value, so "Al"
        // comes first. A null name on the first item throws NullPointerException.
        return i >= j ? userprofile.getName().compareTo(userprofile1.getName()) : -1;
    }

    public int compare(Object obj, Object obj1)
    {
        return compareByOrderAndName((UserProfile)obj, (UserProfile)obj1);
    }
}
