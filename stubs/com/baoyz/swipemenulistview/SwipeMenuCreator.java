/* Stand-in for the swipe-menu list library (not served): fills each row's menu with its items. */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
	void create(SwipeMenu menu);
}
