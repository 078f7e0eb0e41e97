package com.obtetor.chatui.widget.view;

/**
 * Told by SwipeWebview, when a touch ends, whether it was a pull past the bottom or the top, or a plain scroll.
 */
public interface PageListener {
	void onPageEnd();

	void onPageTop();

	void onScrollChanged();
}
