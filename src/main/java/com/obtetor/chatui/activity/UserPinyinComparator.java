/*
 * Sorts users by a one-letter index taken from the first character of the user's company, or of
 * the nick when the company is empty. Each index is stored back on its user with setPinyin, so
 * sorting also labels users. The two stored letters are then compared.
 */
package com.obtetor.chatui.activity;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.obtetor.chatui.domain.User;
import com.easemob.util.HanziToPinyin;

import java.util.Comparator;

class UserPinyinComparator implements Comparator {
	final Fragment owner;

	UserPinyinComparator(Fragment owner) {
		this.owner = owner;
	}

	public int compareUsers(User o1, User o2) {
		String numeric = "1234";
		String s;
		if (TextUtils.isEmpty(o2.getCompany())) {
			s = o2.getNick();
		} else {
			s = o2.getCompany();
		}
		String s1;
		if (TextUtils.isEmpty(o1.getCompany())) {
			s1 = o1.getNick();
		} else {
			s1 = o1.getCompany();
		}
		if (TextUtils.isEmpty(s)) {
			// An empty name falls back to "1234", whose first character is a digit, so that user
			// is indexed under "#".
			s = numeric;
		}
		if (TextUtils.isEmpty(s1)) {
			s1 = numeric;
		}
		char c = s.charAt(0);
		if (Character.isDigit(c)) {
			o2.setPinyin("#");
		} else {
			o2.setPinyin(HanziToPinyin.getInstance().get(s.substring(0, 1))
					.get(0).target.substring(0, 1).toUpperCase());
			char ac[] = o2.getPinyin().toLowerCase().toCharArray();
			// Letters are stored in upper case, so "#" sorts before all of A to Z in the final
			// compareTo.
			if (ac[0] < 'a' || ac[0] > 'z') {
				o2.setPinyin("#");
			}
		}
		c = s1.charAt(0);
		if (Character.isDigit(c)) {
			o1.setPinyin("#");
		} else {
			o1.setPinyin(HanziToPinyin.getInstance().get(s1.substring(0, 1))
					.get(0).target.substring(0, 1).toUpperCase());
			char ac1[] = o1.getPinyin().toLowerCase().toCharArray();
			if (ac1[0] < 'a' || ac1[0] > 'z') {
				o1.setPinyin("#");
			}
		}
		s = o2.getPinyin();
		return o1.getPinyin().compareTo(s);
	}

	public int compare(Object o1, Object o2) {
		return compareUsers((User) o1, (User) o2);
	}

}
