package com.obtetor.chatui.widget.view;

import com.baoyz.swipemenulistview.SwipeMenu;

/**
 * Told of a click on a menu item of an ExpendSwipListView row; true if it handled it, so the menu stays open.
 */
public interface OnMenuItemClickListener {
	boolean onMenuItemClick(int position, SwipeMenu menu, int index);
}
