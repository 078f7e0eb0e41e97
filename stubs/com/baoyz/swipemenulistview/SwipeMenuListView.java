/*
 * Stand-in for the swipe-menu list library (not served): a ListView whose rows slide sideways to
 * show their menu (items from the creator set by setMenuCreator); a click on a menu item goes to
 * the g set by setOnMenuItemClickListener, and the open row closes unless g says it handled it.
 * Fields h (the touched row), j (the creator) and k (the item click listener) are read by f.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {
	SwipeMenuLayout h;
	SwipeMenuCreator j;
	g k;
	private int touchSlop;
	private float downX;
	private float downY;
	/** 0 until a move passes the slop, then 1 (swiping a row) or 2 (scrolling the list). */
	private int state;

	public SwipeMenuListView(Context context) {
		super(context);
		init();
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(new f(this, getContext(), adapter));
	}

	public void setMenuCreator(SwipeMenuCreator creator) {
		j = creator;
	}

	public void setOnMenuItemClickListener(g listener) {
		k = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			state = 0;
			View view = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
			if (h != null && h.a() && h != view) {
				// a touch on another row closes the open one
				h.b();
			}
			h = view instanceof SwipeMenuLayout ? (SwipeMenuLayout) view : null;
			if (h != null) {
				h.a(ev);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (state == 0) {
				if (Math.abs(ev.getY() - downY) > touchSlop) {
					state = 2;
				} else if (Math.abs(ev.getX() - downX) > touchSlop && h != null) {
					state = 1;
					// from here on the gesture slides the row and is no click or scroll of the list
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.dispatchTouchEvent(cancel);
					cancel.recycle();
				}
			}
			if (state == 1) {
				h.a(ev);
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (state == 1) {
				h.a(ev);
				return true;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
