/*
 * Orders the students of one group by the first letter of their names. As a side effect it writes
 * that letter, or "#", into each profile's status, which the adapter later reads for section
 * indexes. Each compare recomputes both statuses and compares them as strings. Students with the
 * same letter compare equal, so the stable Collections.sort keeps their relative order.
 */
package com.obtetor.chatui.adapter;

import android.text.TextUtils;

import com.easemob.util.HanziToPinyin;
import com.obtetor.chatui.domain.UserProfile;

import java.util.ArrayList;
import java.util.Comparator;

//对于一个组内的学生进行排序的组件
class GroupSortComparator implements Comparator {
    final StudentSelectAdapter adapter;

    GroupSortComparator(StudentSelectAdapter studentselectadapter) {
        this.adapter = studentselectadapter;
    }

    public int compareByGroupPinyin(UserProfile name1, UserProfile name2) {
        String s = name2.getName();
        String s1 = name1.getName();
        // An empty or null name is replaced by "1234", which starts with a digit and so lands in
        // the "#" bucket.
        if (TextUtils.isEmpty(s))
            s = "1234";
        if (TextUtils.isEmpty(s1))
            s1 = "1234";
        if (Character.isDigit(s.charAt(0)))
            name2.setStatus("#");
        else {
            ArrayList arraylist = HanziToPinyin.getInstance().get(s.substring(0, 1));
            // Takes the first pinyin token of the first character and keeps its first letter in
            // upper case; anything outside a to z once lowered becomes "#" below.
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
        // "#" is below every upper-case letter in char order, so "#" students sort before "A".
        return name1.getStatus().compareTo(s1);
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compareByGroupPinyin((UserProfile) obj, (UserProfile) obj1);
    }
}
