/*
 * Orders Integers ascending, returning 1, -1 or 0 by comparison rather than subtraction; for
 * example, sorting group orders [27993, 33, 32] gives [32, 33, 27993].
 */
package com.obtetor.chatui.adapter;

import java.util.Comparator;

class IntegerComparator implements Comparator {
    final StudentSelectAdapter adapter;

    IntegerComparator(StudentSelectAdapter studentselectadapter) {
        this.adapter = studentselectadapter;
    }

    public int compareIntegers(Integer integer1, Integer integer2) {
        int i = integer2.intValue();
        int j = integer1.intValue();
        return j > i ? 1 : j < i ? -1 : 0;
    }

    @Override
    public int compare(Object obj, Object obj1) {
        return compareIntegers((Integer) obj, (Integer) obj1);
    }
}
