package com.baoyz.swipemenulistview;

public interface OnMenuItemClickListener {

	/**
	 * Returning true makes SwipeMenuListAdapter skip the call on mTouchView after a menu item click.
	 */
	boolean onMenuItemClick(int position, SwipeMenu menu, int index);
}
