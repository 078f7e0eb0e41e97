package com.baoyz.swipemenulistview;

import android.content.Context;
import android.widget.ListAdapter;

class SwipeMenuListAdapter extends SwipeMenuAdapter {

	final SwipeMenuListView a;

	SwipeMenuListAdapter(SwipeMenuListView listView, Context context,
			ListAdapter adapter) {
		super(context, adapter);
		this.a = listView;
	}

	@Override
	public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
		// Stays false when mOnMenuItemClickListener is null, so the call on mTouchView below still runs.
		boolean flag = false;
		if (a.mOnMenuItemClickListener != null) {
			flag = a.mOnMenuItemClickListener
					.onMenuItemClick(view.getPosition(), menu, index);
		}
		// close the opened menu unless the click listener handled it
		if (a.mTouchView != null && !flag) {
			a.mTouchView.smoothCloseMenu();
		}
	}

	@Override
	public void createMenu(SwipeMenu menu) {
		if (a.mMenuCreator != null) {
			a.mMenuCreator.create(menu);
		}
	}
}
