package com.baoyz.swipemenulistview;

import android.content.Context;
import android.widget.ListAdapter;

class SwipeMenuListAdapter extends SwipeMenuAdapter {

	final SwipeMenuListView listView;

	SwipeMenuListAdapter(SwipeMenuListView listView, Context context,
			ListAdapter adapter) {
		super(context, adapter);
		this.listView = listView;
	}

	@Override
	public void onItemClick(SwipeMenuView view, SwipeMenu menu, int index) {
		// Stays false when mOnMenuItemClickListener is null, so the call on mTouchView below still runs.
		boolean flag = false;
		if (listView.mOnMenuItemClickListener != null) {
			flag = listView.mOnMenuItemClickListener
					.onMenuItemClick(view.getPosition(), menu, index);
		}
		// close the opened menu unless the click listener handled it
		if (listView.mTouchView != null && !flag) {
			listView.mTouchView.smoothCloseMenu();
		}
	}

	@Override
	public void createMenu(SwipeMenu menu) {
		if (listView.mMenuCreator != null) {
			listView.mMenuCreator.create(menu);
		}
	}
}
