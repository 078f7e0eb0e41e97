/*
 * Orders Integer values in ascending order for StudentSelectAdapter by comparing their int values.
 * The owner reference is stored but never read here.
 */
package com.obtetor.chatui.adapter;

import java.util.Comparator;

class IntegerComparator2 implements Comparator {
    final StudentSelectAdapter owner;

    IntegerComparator2(StudentSelectAdapter studentSelectAdapter)
    {
        owner = studentSelectAdapter;
    }

    public int compareIntegers(Integer integer, Integer integer1)
    {
        // Unboxes both values, so equal Integers held in different objects give 0; a null argument
        // throws NullPointerException.
        return integer.intValue() > integer1.intValue() ? 1 : (integer.intValue() < integer1.intValue() ? -1 : 0);
    }

    @Override
    public int compare(Object obj, Object obj1)
    {
        return compareIntegers((Integer)obj, (Integer)obj1);
    }
}
