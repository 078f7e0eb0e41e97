package com.obtetor.chatui.widget;

/**
 * Told by SwipeListView when the user pulls it down to refresh.
 */
public interface ActionCallback {
	void onAction();
}
