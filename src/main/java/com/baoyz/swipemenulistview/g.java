package com.baoyz.swipemenulistview;

public interface g {

	/**
	 * Returning true makes f skip the call on h after a menu item click.
	 */
	boolean a(int position, a_2 menu, int index);
}
