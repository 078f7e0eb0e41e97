/*
 * Stand-in for the swipe-menu list library (not served): a ListView whose adapter is wrapped by SwipeMenuListAdapter,
 * so each row is a SwipeMenuLayout holding the row's own view.
 * Fields mTouchView (the touched row), mMenuCreator (the creator) and mOnMenuItemClickListener (the
 * item click listener) are read by SwipeMenuListAdapter.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {
	SwipeMenuLayout mTouchView;
	SwipeMenuCreator mMenuCreator;
	OnMenuItemClickListener mOnMenuItemClickListener;

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(new SwipeMenuListAdapter(this, getContext(), adapter));
	}
}
