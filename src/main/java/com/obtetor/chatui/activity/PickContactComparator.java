/*
 * Orders users by their stored pinyin strings in ascending order. Both users must already have
 * pinyin set, because a null value on either side throws NullPointerException.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.domain.User;

import java.util.Comparator;

class PickContactComparator implements Comparator {
	final GroupPickContactsActivity activity;

	PickContactComparator(GroupPickContactsActivity activity) {
		this.activity = activity;
	}

	public int compareUsers(User o1, User o2) {

		String s = o2.getPinyin();
		return o1.getPinyin().compareTo(s);
	}

	public int compare(Object o1, Object o2) {
		return compareUsers((User) o1, (User) o2);
	}
}
