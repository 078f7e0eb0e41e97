package com.obtetor.chatui.widget;

/**
 * Told by SwipeListView when its first visible row changes, and with true when it reaches its end (load more).
 */
public interface OnPageStateListener {
	void onPageChanged(int firstVisible);

	void onToggled(boolean atEnd);
}
