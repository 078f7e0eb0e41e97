/*
 * Orders UserProfile entries in ascending order of sort value. Ties are broken by priority, and
 * then by unread count when the mode is "classRoom". compare casts its raw Object arguments and
 * passes them to compareItems.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.domain.UserProfile;

import java.util.Comparator;

class ClassRoomComparator implements Comparator {
    final AddStudentAssessTargetActivity activity;
    /**
     * Only the exact value "classRoom" turns on the unread tiebreak. Any other mode treats equal
     * sort and priority as equal.
     */
    final String mode;

    ClassRoomComparator(AddStudentAssessTargetActivity activity, String mode) {
        this.activity = activity;
        this.mode = mode;
    }

    // orders by sort, then priority, then (for class rooms only) unread
    public int compareItems(UserProfile item, UserProfile item2) {
        int sortItem1 = item.getSort();
        int sortItem2 = item2.getSort();
        // Starts at 1 so that every branch where item's key is greater falls through to a positive
        // result; e.g. sorts 3 and 2 skip the outer if and return 1.
        int sortResult = 1;
        if (sortItem1 <= sortItem2) {
            if (sortItem1 < sortItem2) {
                sortResult = -1;
            } else {
                int priorityItem2 = item2.getPriority();
                int priorityItem1 = item.getPriority();
                if (priorityItem1 <= priorityItem2) {
                    if (priorityItem1 < priorityItem2) {
                        sortResult = -1;
                    } else if (mode.equals("classRoom")) {
                        int unreadItem2 = item2.getUnread();
                        int unreadItem1 = item.getUnread();
                        if (unreadItem1 <= unreadItem2) {
                            if (unreadItem1 < unreadItem2) {
                                sortResult = -1;
                            } else {
                                sortResult = 0;
                            }
                        }
                    } else {
                        sortResult = 0;
                    }
                }
            }
        }
        return sortResult;
    }

    public int compare(Object o, Object o2) {
        return compareItems((UserProfile) o, (UserProfile) o2);
    }
}
