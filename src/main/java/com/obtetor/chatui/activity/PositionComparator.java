/*
 * Orders UserProfile entries in ascending order of priority alone; compare casts its Object
 * arguments and delegates to comparePosition.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.domain.UserProfile;

import java.util.Comparator;

class PositionComparator implements Comparator {
    final AddStudentAssessTargetActivity activity;

    PositionComparator(AddStudentAssessTargetActivity activity) {
        this.activity = activity;
    }

    public int comparePosition(UserProfile a, UserProfile b) {
        int p1 = a.getPriority();
        int p2 = b.getPriority();
        // Compares rather than subtracts, so extreme priorities cannot overflow; e.g. priorities 2
        // and 5 give -1.
        return p1 > p2 ? 1 : p1 < p2 ? -1 : 0;
    }

    public int compare(Object o, Object o2) {
        return comparePosition((UserProfile) o, (UserProfile) o2);
    }
}
