package com.obtetor.chatui.widget.view;

/**
 * Told when the swipe menu of a row opens or closes.
 */
public interface OnMenuStateChangeListener {
	void onMenuOpen(int position);

	void onMenuClose(int position);
}
