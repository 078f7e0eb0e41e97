/*
 * Comparator for sorting RecordInfo by getRank. For example, ranks 5 and 2 give 1, so 2 comes
 * first. compare casts both arguments, so any other element type throws ClassCastException.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.model.RecordInfo;

import java.util.Comparator;

final class SubjectRankComparator implements Comparator{
    public int compareByRank(RecordInfo signResult, RecordInfo signResult2) {
        // Ascending by rank. Equal ranks compare as equal.
        return signResult.getRank() > signResult2.getRank() ? 1 : (signResult.getRank() < signResult2.getRank() ? -1 : 0);
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByRank((RecordInfo)o1, (RecordInfo)o2);
    }
}
