/*
 * Comparator over CardItems that ranks items only by whether their status equals one fixed string;
 * items with the same rank compare as 0.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.domain.CardItem;

import java.util.Comparator;

class TeacherFirstComparator implements Comparator
{

	// Items whose role is teacher sort before all others.
	private int compareByRole(CardItem carditem, CardItem carditem1) {
		String s = carditem.getStatus();
		String s1 = carditem1.getStatus();
		byte byte0 = 0;
		byte byte1;

		if (s != null && s.equals("教师"))
			byte1 = 1;
		else
			byte1 = 0;
		if (s1 != null && s1.equals("教师"))
			byte0 = 1;
		// Returns the second item's rank minus the first's: a matching first item and a
		// non-matching second give 0 - 1 = -1, so the first sorts earlier, and a null status
		// counts as non-matching.
		return byte0 - byte1;
	}

	TeacherFirstComparator(GroupDetailsActivity groupdetailsactivity) {
		activity = groupdetailsactivity;
	}

	public int compare(Object obj, Object obj1) {
		return compareByRole((CardItem) obj, (CardItem) obj1);
	}

	final GroupDetailsActivity activity;
}
