/*
 * A Comparator for StudentSelectAdapter that orders UserProfile objects by a one-character section
 * label. As a side effect, each compare writes that label into both profiles' status fields, so
 * every profile the sort touches ends up carrying its label.
 */
package com.obtetor.chatui.adapter;

import com.obtetor.chatui.domain.UserProfile;
import com.easemob.util.HanziToPinyin;

import java.util.Comparator;

class PinyinNameComparator implements Comparator {
    final StudentSelectAdapter owner;

    PinyinNameComparator(StudentSelectAdapter studentSelectAdapter)
    {
        owner = studentSelectAdapter;
    }

    // Sorts by the first pinyin letter of the name; digits and non-letters are grouped under "#".
    public int compareContacts(UserProfile userprofile, UserProfile userprofile1)
    {
        String s1 = userprofile1.getName();
        String s = userprofile.getName();
        // An empty name makes charAt(0) throw StringIndexOutOfBoundsException.
        if(Character.isDigit(s1.charAt(0)))
            userprofile1.setStatus("#");
        else
        {
            // Converts the first character with HanziToPinyin, takes the first token's target, and
            // keeps its first character in upper case.
            userprofile1.setStatus(((HanziToPinyin.Token)HanziToPinyin.getInstance().get(s1.substring(0, 1)).get(0)).target.substring(0, 1).toUpperCase());
            char c = userprofile1.getStatus().toLowerCase().charAt(0);
            // The check is done in lower case, so only a to z count as letters and everything else
            // becomes "#".
            if(c < 'a' || c > 'z')
                userprofile1.setStatus("#");
        }
        if(Character.isDigit(s.charAt(0)))
            userprofile.setStatus("#");
        else
        {
            userprofile.setStatus(((HanziToPinyin.Token)HanziToPinyin.getInstance().get(s.substring(0, 1)).get(0)).target.substring(0, 1).toUpperCase());
            char c = userprofile.getStatus().toLowerCase().charAt(0);
            if(c < 'a' || c > 'z')
                userprofile.setStatus("#");
        }
        s1 = userprofile1.getStatus();
        // '#' (0x23) is below 'A' (0x41), so "#" rows sort first. Profiles with the same label
        // compare as 0, so their relative order depends on the sort that is used.
        return userprofile.getStatus().compareTo(s1);
    }

    @Override
    public int compare(Object obj, Object obj1)
    {
        return compareContacts((UserProfile)obj, (UserProfile)obj1);
    }
}
