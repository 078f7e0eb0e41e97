/*
 * Orders students by the first letter of their names for the adapter's default mode. While
 * comparing it stores that letter, or "#", in each profile's status, where getSections and the
 * default headers read it. Equal letters compare equal, so ties keep their order under
 * Collections.sort.
 */
package com.obtetor.chatui.adapter;

import android.text.TextUtils;

import com.easemob.util.HanziToPinyin;
import com.obtetor.chatui.domain.UserProfile;

import java.util.ArrayList;
import java.util.Comparator;

class NameSortComparator implements Comparator {
    final StudentSelectAdapter adapter;

    NameSortComparator(StudentSelectAdapter studentselectadapter) {
        this.adapter = studentselectadapter;
    }

    public int compareByName(UserProfile name1, UserProfile name2) {
        String s = name2.getName();
        String s1 = name1.getName();
        // Null or empty names become "1234" so that charAt(0) has a character and the profile is
        // put under "#".
        if (TextUtils.isEmpty(s))
            s = "1234";
        if (TextUtils.isEmpty(s1))
            s1 = "1234";
        if (Character.isDigit(s.charAt(0)))
            name2.setStatus("#");
        else {
            ArrayList arraylist = HanziToPinyin.getInstance().get(s.substring(0, 1));
            // The first pinyin token's first letter, in upper case, becomes the status; a result
            // outside a to z after lowering is replaced by "#".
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
        // Only the letters are compared, e.g. "#" against "A" is negative, so digit and symbol
        // names come first.
        return name1.getStatus().compareTo(s1);
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compareByName((UserProfile) obj, (UserProfile) obj1);
    }
}
