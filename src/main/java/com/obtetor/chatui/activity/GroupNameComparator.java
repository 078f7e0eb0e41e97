/*
 * Orders PostItems by getId in descending string order: it compares the second id to the first, so
 * ids "b" and "a" sort as "b" then "a".
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.domain.PostItem;

import java.util.Comparator;

class GroupNameComparator implements Comparator {
	GroupNameComparator(GroupsActivity activity) {
	}

	public int compareByNameDesc(PostItem signResult, PostItem signResult2) {
		return signResult2.getId().compareTo(signResult.getId());
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByNameDesc((PostItem) o1, (PostItem) o2);
	}
}
