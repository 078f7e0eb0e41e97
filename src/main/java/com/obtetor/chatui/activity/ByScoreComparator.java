/*
 * Sorts UserProfile items in ascending order of getFlag, returning 1, -1 or 0 from a direct
 * comparison of the two flags.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.domain.UserProfile;

import java.util.Comparator;

class ByScoreComparator implements Comparator 
{

    final AddStudentAssessTargetActivity activity;

    ByScoreComparator(AddStudentAssessTargetActivity addstudentassesstargetactivity)
    {
        super();
        activity = addstudentassesstargetactivity;
    }

    public int compareByScore(UserProfile userprofile, UserProfile userprofile1)
    {
        int i = userprofile1.getFlag();
        int j = userprofile.getFlag();
        if(j > i)
            return 1;
        // Example: flags 7 against 2 return 1, so the item with 7 goes after. Equal flags return
        // 0.
        return j >= i ? 0 : -1;
    }

    public int compare(Object obj, Object obj1)
    {
        return compareByScore((UserProfile)obj, (UserProfile)obj1);
    }
}
