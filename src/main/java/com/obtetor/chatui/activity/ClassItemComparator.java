/*
 * Comparator over ItemInfo objects that orders them ascending by rank, with score as the
 * tie-breaker; compare casts both arguments and delegates to compareByRank.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.model.ItemInfo;

import java.util.Comparator;

final class ClassItemComparator implements Comparator {

    /**
     * Sorts ascending by rank, then by score. When rank and score are both equal, it returns 0.
     */
    public int compareByRank(ItemInfo info,ItemInfo otherInfo){
        // The initial 1 is always overwritten by one of the branches below.
        int result = 1;
        int rank1 = info.getRank();
        int rank2 = otherInfo.getRank();

        if(rank1>rank2){
            result = 1;
        }else if(rank1<rank2){
            result = -1;
        }else{
            // Example: ranks 2 and 2 with scores 80 and 75 give 1, so the entry scoring 75 sorts
            // first.
            if(info.getScore()>(otherInfo.getScore())){
                result = 1;
            }else if(info.getScore()<(otherInfo.getScore())){
                result = -1;
            }else{
                result = 0;
            }
        }

        return result;
    }

    @Override
    public int compare(Object obj, Object other) {
        return compareByRank((ItemInfo)obj, (ItemInfo)other);
    }
}
