/*
 * Stand-in for the swipe-menu list library (not served): a ListView whose adapter is wrapped by f,
 * so each row is a SwipeMenuLayout holding the row's own view.
 * Fields h (the touched row), j (the creator) and k (the item click listener) are read by f.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {
	SwipeMenuLayout h;
	SwipeMenuCreator j;
	g k;

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(new f(this, getContext(), adapter));
	}
}
