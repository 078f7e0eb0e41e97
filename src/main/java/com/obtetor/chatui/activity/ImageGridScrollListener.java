/*
 * Controls imageLoader work from the grid's scroll state: it may pause during a fling and resumes
 * on every other state.
 */
package com.obtetor.chatui.activity;

import android.widget.AbsListView;

import com.obtetor.chatui.video.util.VideoUtils;

class ImageGridScrollListener implements AbsListView.OnScrollListener {
	final ImageGridFragment fragment;

	ImageGridScrollListener(ImageGridFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int scrollState) {
		// During a fling, loading pauses only when VideoUtils.isApiLevelSupported is false.
		// Otherwise it keeps running.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
			// Pause image loading while the grid is flung
			if (!VideoUtils.isApiLevelSupported()) {
				fragment.imageLoader.setPauseWork(true);
			}
		}
		else {
			// Idle and touch-scroll states both resume work, so a pause set during a fling is
			// cleared when the fling ends.
			fragment.imageLoader.setPauseWork(false);
		}
	}
}
