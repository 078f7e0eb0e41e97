/*
 * Orders user profiles by ascending getSort value with no tie-break, so equal values compare as 0.
 * For sorts of 7 and 2, the left 7 gives 1 and sorts after.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.domain.UserProfile;

import java.util.Comparator;

class ScoreComparator implements Comparator {

    final AddStudentAssessTargetStudentSelectedActivity activity;

    ScoreComparator(AddStudentAssessTargetStudentSelectedActivity activity) {
        this.activity = activity;
    }

    public int compareByScore(UserProfile lhs, UserProfile rhs) {
        int scoreA = rhs.getSort();
        int scoreB = lhs.getSort();
        return scoreB > scoreA ? 1 : scoreB < scoreA ? -1 : 0;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        int res = compareByScore((UserProfile) lhs, (UserProfile) rhs);
        return res;
    }
}
