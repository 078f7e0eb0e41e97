/*
 * Orders UserProfile items in ascending order of the number at the start of their email field. The
 * number is parsed again on every compare, and as a side effect it is written into each profile's
 * status as a string.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.domain.UserProfile;

import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//按照名称开头的数字进行排序的比较器，没有数字时按 0 处理

class ByNumericNameComparator implements Comparator {

    final AddStudentAssessTargetActivity activity;

    ByNumericNameComparator(AddStudentAssessTargetActivity addstudentassesstargetactivity) {
        super();
        activity = addstudentassesstargetactivity;
    }

    public int compareByNumber(UserProfile userprofile, UserProfile userprofile1) {
        String s = userprofile1.getEmail();
        String s1 = userprofile.getEmail();
        // The pattern can match empty, so find() succeeds at index 0 and only leading digits
        // count. "12B" yields 12, while "B12" yields the empty match and so 0.
        Pattern pattern = Pattern.compile("(\\d*)");
        Matcher matcher = pattern.matcher(s);
        if (matcher.find() && matcher.group(1).length() > 0)
            userprofile1.setStatus(matcher.group(1));
        else
            userprofile1.setStatus(Integer.toString(0));
        Matcher matcher1 = pattern.matcher(s1);
        if (matcher1.find() && matcher1.group(1).length() > 0)
            userprofile.setStatus(matcher1.group(1));
        else
            userprofile.setStatus(Integer.toString(0));
        // The status values read here are the ones set just above.
        int i = Integer.valueOf(userprofile1.getStatus()).intValue();
        int j = Integer.valueOf(userprofile.getStatus()).intValue();
        // Example: the first item is "3F" and the second is "12", giving j=3 and i=12. The result
        // is -1, so "3F" sorts before "12". Equal numbers give 0.
        if (j <= i) {
            if (j < i)
                return -1;
            return 0;
        }
        return 1;
    }

    public int compare(Object obj, Object obj1) {
        return compareByNumber((UserProfile) obj, (UserProfile) obj1);
    }
}
