/*
 * Sorts SortableItems by getOrder in ascending order, for example orders 3 and 7 give -1. Using
 * explicit comparisons instead of subtraction avoids int overflow.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.model.SortableItem;

import java.util.Comparator;

class KnowledgeOrderComparator implements Comparator {
	KnowledgeOrderComparator(KnowledgeCheckActivity activity) {
	}

	public int compareByOrder(SortableItem signResult, SortableItem signResult2) {
		int s2 = signResult2.getOrder();
		int s1 = signResult.getOrder();
		if (s1 < s2) {
			return -1;
		}
		else if (s1 > s2) {
			return 1;
		}
		else {
			return 0;
		}
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByOrder((SortableItem) o1, (SortableItem) o2);
	}
}
