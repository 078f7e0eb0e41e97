package com.obtetor.chatui.activity;

import com.obtetor.applib.model.ItemInfo;

import java.util.Comparator;

final class KnowledgeScoreComparator implements Comparator{
    /**
     * Ascending by score. Ties go by order ascending, and when orders are also equal the result is
     * 0.
     */
    public int compareByScore(ItemInfo signResult, ItemInfo signResult2) {
        int s1 = signResult.getScore();
        int s2 = signResult2.getScore();
        
        if (s2 < s1) {
            return 1;
        } else if (s2 > s1){
            return -1;
        } else {
            if (signResult.getOrder() < signResult2.getOrder()) {
                return -1;
            }
            return signResult.getOrder() > signResult2.getOrder() ? 1 : 0;
        }
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByScore((ItemInfo)o1, (ItemInfo)o2);
    }
}
