package com.baoyz.swipemenulistview;

import android.content.Context;
import android.widget.ListAdapter;

class f extends b_2 {

	final SwipeMenuListView a;

	f(SwipeMenuListView listView, Context context,
			ListAdapter adapter) {
		super(context, adapter);
		this.a = listView;
	}

	@Override
	public void a(SwipeMenuView view, a_2 menu, int index) {
		// Stays false when k is null, so the call on h below still runs.
		boolean flag = false;
		if (a.k != null) {
			flag = a.k
					.a(view.getPosition(), menu, index);
		}
		// close the opened menu unless the click listener handled it
		if (a.h != null && !flag) {
			a.h.b();
		}
	}

	@Override
	public void a(a_2 menu) {
		if (a.j != null) {
			a.j.a(menu);
		}
	}
}
