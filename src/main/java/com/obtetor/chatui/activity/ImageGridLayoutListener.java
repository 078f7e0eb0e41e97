/*
 * Sizes the grid cells once the GridView has a width: it works out how many thumbnails plus
 * spacing fit, derives the column width, passes that to the adapter as the item height, and then
 * unregisters itself.
 */
package com.obtetor.chatui.activity;

import android.annotation.TargetApi;
import android.os.Build.VERSION_CODES;
import android.view.ViewTreeObserver;
import android.widget.GridView;

import com.obtetor.chatui.video.util.VideoUtils;

class ImageGridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ImageGridFragment fragment;
	final GridView gridView;

	ImageGridLayoutListener(ImageGridFragment fragment, GridView gridView1) {
		this.fragment = fragment;
		gridView = gridView1;
	}

	@TargetApi(VERSION_CODES.JELLY_BEAN)
	@Override
	public void onGlobalLayout() {
		// For example, a width of 1080 with a thumb size of 200 and spacing of 10 gives 1080 / 210
		// = 5 columns.
		final int numColumns = (int) Math.floor(gridView.getWidth() / (fragment.imageThumbSize + fragment.imageThumbSpacing));
		// Before layout the width is 0, which gives 0 columns. The listener then stays registered
		// and tries again on the next layout pass.
		if (numColumns > 0) {
			// Continuing the example, 1080 / 5 - 10 = 206, and that value is used as the cell
			// height.
			final int columnWidth = (gridView.getWidth() / numColumns) - fragment.imageThumbSpacing;
			fragment.gridAdapter.setItemHeight(columnWidth);

			// Remove onGlobalLayoutListener immediately
			if (VideoUtils.hasJellyBean()) {
				// removeOnGlobalLayoutListener exists from API 16. Older versions use the
				// deprecated removeGlobalOnLayoutListener.
				gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
			else {
				gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		}
	}
}
