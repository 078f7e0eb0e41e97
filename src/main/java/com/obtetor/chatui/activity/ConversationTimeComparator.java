/*
 * Compares Pairs whose first slot is a Long time, comparing the second argument against the first,
 * so a time of 200 sorts ahead of 100.
 */
package com.obtetor.chatui.activity;

import android.util.Pair;

import java.util.Comparator;

/**
 * Orders (last message time, conversation) pairs newest first.
 */
class ConversationTimeComparator implements Comparator {
    ConversationTimeComparator(ChatAllHistoryFragment fragment) {
    }

    @Override
    public int compare(Object first, Object second) {
        return ((Long) ((Pair) second).first).compareTo((Long) ((Pair) first).first);
    }
}
