/*
 * Orders approvers by the first letter of the pinyin of their real name. As a side effect, each
 * compare stores that letter on both approvers through setInitial. Only the initial is compared,
 * so two names with the same initial compare as equal.
 */
package com.obtetor.chatui.activity;

import android.text.TextUtils;

import com.obtetor.applib.model.Approver;
import com.easemob.util.HanziToPinyin;

import java.util.ArrayList;
import java.util.Comparator;

class ApproverPinyinComparator implements Comparator {

    final ApproverListActivity activity;

    ApproverPinyinComparator(ApproverListActivity activity) {
        this.activity = activity;
    }

    public int compareByPinyin(Approver o1, Approver o2) {
        String str1 = "";
        String str2 = "";
        // Null, empty and, just below, all-blank names are replaced by a placeholder that starts
        // with a digit, so they fall through to the "#" initial.
        if (TextUtils.isEmpty(o2.getRealName())) {
            str2 = "123456";
        } else {
            str2 = o2.getRealName();
        }

        if (TextUtils.isEmpty(o1.getRealName())) {
            str1 = "123456";
        } else {
            str1 = o1.getRealName();
        }

        if (TextUtils.isEmpty(str2.trim())) {
            str2 = "123456";
        }
        if (TextUtils.isEmpty(str1.trim())) {
            str1 = "123456";
        }

        // 取首字的拼音首字母，非字母归为 "#"
        if (!TextUtils.isEmpty(str2) && !Character.isDigit(str2.charAt(0))) {
            // Only the first character is converted. The first letter of its first pinyin token's
            // target, upper-cased, becomes the initial; a target starting with "w" gives "W".
            ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(str2.substring(0, 1));
            String sp = tokens.get(0).target;

            o2.setInitial(sp.substring(0, 1).toUpperCase());
            char chars = o2.getInitial().toLowerCase().charAt(0);

            // Any initial outside a to z after conversion is grouped under "#".
            if (chars < 'a' || chars > 'z') {
                o2.setInitial("#");
            }
        } else {
            o2.setInitial("#");
        }

        if (!TextUtils.isEmpty(str1) && !Character.isDigit(str1.charAt(0))) {
            ArrayList<HanziToPinyin.Token> tokens = HanziToPinyin.getInstance().get(str1.substring(0, 1));
            String sp = tokens.get(0).target;
            o1.setInitial(sp.substring(0, 1).toUpperCase());
            char chars = o1.getInitial().toLowerCase().charAt(0);

            if (chars < 'a' || chars > 'z') {
                o1.setInitial("#");
            }
        } else {
            o1.setInitial("#");
        }

        // Plain String order puts "#" before "A" to "Z", because '#' has a lower char code than
        // any upper-case letter.
        return o1.getInitial().compareTo(o2.getInitial());
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByPinyin((Approver) o1, (Approver) o2);
    }
}
