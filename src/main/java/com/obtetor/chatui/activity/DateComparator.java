/*
 * Orders contacts by the date parsed from each one's user id in yyyy-MM-dd form, newest first.
 * AssessmentListCallback sorts its reloaded list with it.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.domain.Contact;
import com.obtetor.chatui.utils.TimeUtils;

import java.util.Comparator;
import java.util.Date;

class DateComparator implements Comparator<Contact> {
    final AssessmentListCallback owner;

    DateComparator(AssessmentListCallback ownerX) {
        owner = ownerX;
    }


    @Override
    public int compare(Contact o1, Contact o2) {
        Date date = TimeUtils.parseDate(o1.getUserId(), "yyyy-MM-dd"); // 参数为格式
        // Comparing o2's date against o1's reverses the natural order, so the later date sorts
        // first.
        return TimeUtils.parseDate(o2.getUserId(), "yyyy-MM-dd").compareTo(date);

    }

}
