package com.obtetor.chatui.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of the given dp below every row of a RecyclerView.
 */
public class BottomSpaceDecoration extends RecyclerView.ItemDecoration {
	private final int spaceDp;

	public BottomSpaceDecoration(int spaceDp) {
		this.spaceDp = spaceDp;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		outRect.bottom = (int) (spaceDp * view.getResources().getDisplayMetrics().density);
	}
}
