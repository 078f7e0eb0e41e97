package com.obtetor.chatui.widget.view;

/**
 * Told when a row of ExpendSwipListView starts and ends a sideways swipe.
 */
public interface OnSwipeListener {
	void onSwipeStart(int position);

	void onSwipeEnd(int position);
}
