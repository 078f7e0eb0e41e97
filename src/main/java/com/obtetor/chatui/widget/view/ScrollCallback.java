package com.obtetor.chatui.widget.view;

/**
 * Told by SwipeWebview of each scroll: at the bottom, at the top, or in between.
 */
public interface ScrollCallback {
	void onPageEnd(int l, int t, int oldl, int oldt);

	void onPageTop(int l, int t, int oldl, int oldt);

	void onScrollChanged(int l, int t, int oldl, int oldt);
}
