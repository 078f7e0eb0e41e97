/*
 * Comparator for RecordInfo objects that orders courses ascending by their count; compare casts
 * both arguments and delegates to compareById.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.model.RecordInfo;

import java.util.Comparator;

/**
 * 课程排序比较
 */
final class CourseComparator implements Comparator {
    /**
     * Sorts ascending by count. Equal counts return 0.
     */
    public int compareById(RecordInfo recordinfo, RecordInfo otherRecordinfo) {
        // Counts are compared rather than subtracted, so extreme values cannot overflow the
        // result.
        if(recordinfo.getCount() < otherRecordinfo.getCount())
            return -1;
        else if(recordinfo.getCount() > otherRecordinfo.getCount())
            return 1;
        else
            return 0;
    }

    @Override
    public int compare(Object obj, Object other) {
        return compareById((RecordInfo)obj, (RecordInfo)other);
    }
}
