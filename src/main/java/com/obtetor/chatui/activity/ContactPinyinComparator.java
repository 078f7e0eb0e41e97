/*
 * Orders SortableItems by the first letter of each name's pinyin, and writes that letter into each
 * item as its sort letter while comparing. Both arguments get their letter recomputed on every
 * call. The constructor ignores its argument.
 */
package com.obtetor.chatui.activity;

import android.text.TextUtils;

import com.obtetor.applib.model.SortableItem;
import com.easemob.util.HanziToPinyin;

import java.util.Comparator;

class ContactPinyinComparator implements Comparator {
	ContactPinyinComparator(KnowledgeCheckActivity activity) {
	}

	public int compareByPinyin(SortableItem signResult, SortableItem signResult2) {
		String str2 = signResult2.getName();
		String str1 = signResult.getName();
		// TextUtils.isEmpty is true for both null and "", and "1234" starts with a digit, so items
		// with no name get "#".
		if (TextUtils.isEmpty(str2)) {
			str2 = "1234";
		}
		if (TextUtils.isEmpty(str1)) {
			str1 = "1234";
		}
		if (Character.isDigit(str2.charAt(0)))
		{
			signResult2.setSortLetters("#");
		}
		else {
			// Takes the first pinyin token of the first character and upper-cases its first
			// letter. Anything that lands outside a to z is reset to "#" just below.
			signResult2.setSortLetters(HanziToPinyin.getInstance().get(str2.substring(0, 1))
					.get(0).target.substring(0, 1).toUpperCase());
			char ch2 = signResult2.getSortLetters().toLowerCase().charAt(0);
			if (ch2 < 'a' || ch2 > 'z') {
				signResult2.setSortLetters("#");
			}
		}
		if (Character.isDigit(str1.charAt(0))) {
			signResult.setSortLetters("#");
		}
		else {
			signResult.setSortLetters(HanziToPinyin.getInstance().get(str1.substring(0, 1))
					.get(0).target.substring(0, 1).toUpperCase());
			char ch2 = signResult.getSortLetters().toLowerCase().charAt(0);
			if (ch2 < 'a' || ch2 > 'z') {
				signResult.setSortLetters("#");
			}
		}
		String str3 = signResult2.getSortLetters();

		// Compares only the single sort letters, so two names with the same first letter compare
		// as 0. "#" is 0x23, which is below "A" (0x41), so "#" items sort before all lettered
		// ones.
		return signResult.getSortLetters().compareTo(str3);

	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareByPinyin((SortableItem) o1, (SortableItem) o2);
	}
}
