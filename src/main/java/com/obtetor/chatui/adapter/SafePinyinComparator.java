/*
 * Orders UserProfile objects for StudentSelectAdapter by a one-character section label and writes
 * that label into each profile's status as it compares. A null or empty name is replaced by "00"
 * only inside this method, so such a profile gets "#" while its own name stays as it is.
 */
package com.obtetor.chatui.adapter;

import android.text.TextUtils;

import com.obtetor.chatui.domain.UserProfile;
import com.easemob.util.HanziToPinyin;

import java.util.Comparator;

class SafePinyinComparator implements Comparator {
    final StudentSelectAdapter owner;

    SafePinyinComparator(StudentSelectAdapter studentSelectAdapter)
    {
        owner = studentSelectAdapter;
    }

    // Like the pinyin comparator, but empty names are treated as "00" so they sort under "#".
    public int compareContacts(UserProfile userprofile, UserProfile userprofile1)
    {
        String s1 = userprofile1.getName();
        String s = userprofile.getName();
        // TextUtils.isEmpty is true for both null and "", so neither case reaches charAt(0).
        if((TextUtils.isEmpty(s1)))
            s1 = "00";
        if ((TextUtils.isEmpty(s))) {
            s = "00";
        }

        if(Character.isDigit(s1.charAt(0)))
            userprofile1.setStatus("#");
        else
        {
            // Takes the first character's first HanziToPinyin token and uses its target's first
            // character, in upper case, as the label.
            userprofile1.setStatus(((HanziToPinyin.Token)HanziToPinyin.getInstance().get(s1.substring(0, 1)).get(0)).target.substring(0, 1).toUpperCase());
            char c = userprofile1.getStatus().toLowerCase().charAt(0);
            // Only a to z pass this check; digits were already sent to "#", and any other symbol
            // ends up there too.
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
        // '#' (0x23) is below 'A' (0x41), so "#" rows come before the letter groups. Names in the
        // same group compare equal.
        return userprofile.getStatus().compareTo(s1);
    }

    @Override
    public int compare(Object obj, Object obj1)
    {
        return compareContacts((UserProfile)obj, (UserProfile)obj1);
    }
}
