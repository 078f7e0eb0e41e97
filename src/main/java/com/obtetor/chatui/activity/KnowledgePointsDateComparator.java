/*
 * Orders Contact entries newest first by parsing each contact's user id as a yyyy-MM-dd date.
 */
package com.obtetor.chatui.activity;

import java.util.Comparator;
import java.util.Date;

import com.obtetor.chatui.domain.Contact;
import com.obtetor.chatui.utils.TimeUtils;

class KnowledgePointsDateComparator implements Comparator {
    final KnowledgePointsFetchCallback callback;

    KnowledgePointsDateComparator(KnowledgePointsFetchCallback outer) {
        callback = outer;
    }

    public int compareDates(Contact g1, Contact g2) {
        Date date1 = TimeUtils.parseDate(g1.getUserId(), "yyyy-MM-dd");
        Date date2 = TimeUtils.parseDate(g2.getUserId(), "yyyy-MM-dd");
        // Comparing date2 with date1 reverses the natural order, so the later date sorts first.
        return date2.compareTo(date1);
    }

    @Override
    public int compare(Object object1, Object object2) {
        Contact g1 = (Contact) object1;
        Contact g2 = (Contact) object2;
        return compareDates(g1, g2);
    }
}
