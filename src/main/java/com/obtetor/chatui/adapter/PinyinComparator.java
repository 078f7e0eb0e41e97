/*
 * Orders students by the first letter of their names, as pinyin, writing that letter or "#" into
 * each profile's status while comparing. The adapter uses it for students without a dorm. Unlike
 * the other name comparators it has no fallback for empty names.
 */
package com.obtetor.chatui.adapter;

import com.easemob.util.HanziToPinyin;
import com.obtetor.chatui.domain.UserProfile;

import java.util.ArrayList;
import java.util.Comparator;

class PinyinComparator implements Comparator {
    final StudentSelectAdapter adapter;

    PinyinComparator(StudentSelectAdapter studentselectadapter) {
        this.adapter = studentselectadapter;
    }

    public int comparePinyin(UserProfile name1, UserProfile name2) {
        String s = name2.getName();
        String s1 = name1.getName();
        // Names must be non-null and non-empty here, since charAt(0) is taken directly.
        if (Character.isDigit(s.charAt(0)))
            name2.setStatus("#");
        else {
            ArrayList arraylist = HanziToPinyin.getInstance().get(s.substring(0, 1));
            name2.setStatus(((HanziToPinyin.Token) arraylist.get(0)).target.substring(0, 1).toUpperCase());
            char c2 = name2.getStatus().toLowerCase().charAt(0);
            if (c2 < 'a' || c2 > 'z')
                name2.setStatus("#");
        }
        if (Character.isDigit(s1.charAt(0)))
            name1.setStatus("#");
        else {
            ArrayList arraylist1 = HanziToPinyin.getInstance().get(s1.substring(0, 1));
            name1.setStatus(((HanziToPinyin.Token) arraylist1.get(0)).target.substring(0, 1).toUpperCase());
            char c3 = name1.getStatus().toLowerCase().charAt(0);
            if (c3 < 'a' || c3 > 'z')
                name1.setStatus("#");
        }
        s1 = name2.getStatus();
        // Ties between equal letters return 0, so Collections.sort keeps those students in their
        // incoming order.
        return name1.getStatus().compareTo(s1);
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return comparePinyin((UserProfile) obj, (UserProfile) obj1);
    }
}
