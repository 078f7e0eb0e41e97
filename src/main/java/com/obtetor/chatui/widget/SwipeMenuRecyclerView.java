/*
 * Routes each touch gesture either to the list or to the row under the finger. A down event picks
 * that row's enabled swipe layout, closes the row touched before if it is still open, and starts
 * feeding the new row. The first move past the touch slop settles the gesture: a vertical move
 * makes it a list scroll, and the row is left alone. A horizontal move makes it a swipe: the
 * list's own handling is cancelled, and every later event goes only to the row.
 */
package com.obtetor.chatui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.view.OnMenuStateChangeListener;

/**
 * RecyclerView whose rows holding a SwipeMenuLayout (id swipe_menu_layout) slide sideways to show
 * their buttons. One row is open at a time; the menu listener hears of each open and close.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
	/**
	 * Distance in pixels a finger must move on one axis before the gesture counts as a scroll or a
	 * swipe.
	 */
	private final int touchSlop;
	/**
	 * Handed to the touched row on each down, so a change takes effect from the next gesture.
	 */
	private int direction = 1;
	private OnMenuStateChangeListener menuListener;
	/**
	 * Null when the row under the down has no swipe layout or its swipe is disabled; every other
	 * branch then falls through to the list.
	 */
	private SwipeMenuLayout touched;
	/**
	 * Kept from the down so that a later close notice names this row.
	 */
	private int touchedPosition;
	private float downX;
	private float downY;
	/**
	 * At most one of these becomes true per gesture, and both are reset on each down.
	 */
	private boolean swiping;
	private boolean scrolling;

	public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setSwipeDirection(int direction) {
		this.direction = direction;
	}

	public void addSpaceDecoration(ItemDecoration decoration) {
		addItemDecoration(decoration);
	}

	public void setMenuListener(OnMenuStateChangeListener listener) {
		menuListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			swiping = false;
			scrolling = false;
			View row = findChildViewUnder(downX, downY);
			SwipeMenuLayout layout = row == null ? null : (SwipeMenuLayout) row.findViewById(R.id.swipe_menu_layout);
			// Only a different row is closed; touching the row that is already open lets that row
			// handle the gesture itself.
			if (touched != null && touched != layout && touched.isOpen()) {
				touched.smoothCloseMenu();
				notifyMenu(touchedPosition, false);
			}
			touched = layout != null && layout.isSwipeEnable() ? layout : null;
			if (touched != null) {
				touchedPosition = getChildAdapterPosition(row);
				touched.setSwipeDirection(direction);
				touched.onSwipe(ev);
			}
		} else if (touched != null && !scrolling) {
			if (!swiping && action == MotionEvent.ACTION_MOVE) {
				// The vertical axis is tested first, so a diagonal move past the slop on both axes
				// scrolls. For example, with a slop of 8, dy 12 and dx 20 count as a scroll.
				if (Math.abs(ev.getY() - downY) > touchSlop) {
					scrolling = true;
				} else if (Math.abs(ev.getX() - downX) > touchSlop) {
					swiping = true;
					// the rest of the gesture slides the row: the list and the row's views drop it
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.dispatchTouchEvent(cancel);
					cancel.recycle();
				}
			}
			if (swiping) {
				// The open state is compared only when the gesture ends, so the listener hears
				// about the net change and not each step of the slide.
				boolean wasOpen = touched.isOpen();
				touched.onSwipe(ev);
				if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
					if (wasOpen != touched.isOpen()) {
						notifyMenu(touchedPosition, touched.isOpen());
					}
				}
				return true;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Does nothing when no listener is set.
	 */
	private void notifyMenu(int position, boolean open) {
		if (menuListener == null) {
			return;
		}
		if (open) {
			menuListener.onMenuOpen(position);
		} else {
			menuListener.onMenuClose(position);
		}
	}
}
