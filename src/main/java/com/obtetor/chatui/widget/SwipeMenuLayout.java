package com.obtetor.chatui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A RecyclerView row that slides to show its buttons: child 0 is the content, child 1 the menu.
 * SwipeMenuRecyclerView drives it, unless its swipe is disabled.
 */
public class SwipeMenuLayout extends com.baoyz.swipemenulistview.SwipeMenuLayout {
	private boolean swipeEnable = true;

	public SwipeMenuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setSwipeEnable(boolean enable) {
		swipeEnable = enable;
		if (!enable && isOpen()) {
			smoothCloseMenu();
		}
	}

	public boolean isSwipeEnable() {
		return swipeEnable;
	}
}
