/*
 * Orders user profiles by ascending sort value, and on equal sort values by ascending priority.
 * For example, sorts of 3 and 5 give -1 for the 3, while two sorts of 4 fall back to comparing
 * priorities.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.domain.UserProfile;
import com.obtetor.chatui.utils.LogUtils;

import java.util.Comparator;

class GradeRankComparator implements Comparator {

    final AddStudentAssessTargetStudentSelectedActivity activity;

    GradeRankComparator(AddStudentAssessTargetStudentSelectedActivity activity) {
        this.activity = activity;
    }

    /**
     * 先按排序值比较，相同时再按优先级比较
     */
    public int compareByGrade(UserProfile lhs, UserProfile rhs) {
        int rankA = rhs.getSort();

        int rankB = lhs.getSort();

        if (rankB > rankA) {
            return 1;
        }
        if (rankB < rankA) {
            return -1;
        }

        int priorityA = rhs.getPriority();

        int priorityB = lhs.getPriority();
        // This runs on every tie, so sorting many equal ranks writes one log line per comparison.
        LogUtils.logInfo(AddStudentAssessTargetStudentSelectedActivity.TAG, "班级考核年级排序" + priorityA);

        return priorityB > priorityA ? 1 : priorityB < priorityA ? -1 : 0;

    }

    @Override
    public int compare(Object lhs, Object rhs) {
        int res = compareByGrade((UserProfile) lhs, (UserProfile) rhs);
        return res;
    }
}
