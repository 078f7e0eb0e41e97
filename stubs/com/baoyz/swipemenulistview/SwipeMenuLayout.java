/*
 * Stand-in for the swipe-menu list library (not served): a row that slides sideways to show its
 * menu. Child 0 is the content and child 1 the menu, placed beside it on the side the row opens
 * from: direction 1 slides left to show a menu on the right, -1 slides right to show it on the left.
 * isOpen() tells whether it is open, onSwipe(MotionEvent) follows a swipe, smoothCloseMenu() closes
 * and smoothOpenMenu() opens.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

public class SwipeMenuLayout extends FrameLayout {
	private int direction = 1;
	/** How far the content is slid, 0 (closed) to the menu's width (open). */
	private int offset;
	private boolean open;
	private float downX;
	private int downOffset;
	private final Scroller scroller;

	public SwipeMenuLayout(View contentView, SwipeMenuView menuView) {
		super(contentView.getContext());
		scroller = new Scroller(getContext());
		addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(menuView, new LayoutParams(menuView.getMenuWidth(), LayoutParams.MATCH_PARENT));
	}

	public SwipeMenuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
	}

	public View getContentView() {
		return getChildAt(0);
	}

	public View getMenuView() {
		return getChildAt(1);
	}

	int getMenuWidth() {
		View menu = getMenuView();
		return menu == null ? 0 : menu.getMeasuredWidth();
	}

	public void setSwipeDirection(int direction) {
		this.direction = direction;
	}

	public void setPosition(int position) {
		View menu = getMenuView();
		if (menu instanceof SwipeMenuView) {
			((SwipeMenuView) menu).setPosition(position);
		}
	}

	/** Whether the menu is open. */
	public boolean isOpen() {
		return open;
	}

	/** Follows one event of a swipe: down starts it, move slides the row, up opens or closes it. */
	public boolean onSwipe(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			scroller.forceFinished(true);
			downX = event.getX();
			downOffset = offset;
			break;
		case MotionEvent.ACTION_MOVE:
			setOffset(downOffset + (int) ((downX - event.getX()) * direction));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Past half the menu it opens, else it closes.
			if (offset * 2 > getMenuWidth()) {
				smoothOpenMenu();
			} else {
				smoothCloseMenu();
			}
			break;
		}
		return true;
	}

	/** Closes the menu, sliding the content back. */
	public void smoothCloseMenu() {
		open = false;
		slideTo(0);
	}

	/** Opens the menu. */
	public void smoothOpenMenu() {
		open = true;
		slideTo(getMenuWidth());
	}

	private void slideTo(int target) {
		scroller.startScroll(offset, 0, target - offset, 0, 250);
		invalidate();
		computeScroll();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			setOffset(scroller.getCurrX());
			postInvalidateOnAnimation();
		}
	}

	void setOffset(int value) {
		offset = Math.max(0, Math.min(getMenuWidth(), value));
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		View menu = getMenuView();
		View content = getContentView();
		if (menu != null && content != null) {
			// The menu keeps its own width and is as tall as the content.
			int width = menu.getLayoutParams().width;
			menu.measure(width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		View content = getContentView();
		View menu = getMenuView();
		int width = getMeasuredWidth();
		int shift = -offset * direction;
		if (content != null) {
			content.layout(shift, 0, shift + width, content.getMeasuredHeight());
		}
		if (menu != null) {
			int left = direction > 0 ? width + shift : shift - menu.getMeasuredWidth();
			menu.layout(left, 0, left + menu.getMeasuredWidth(), menu.getMeasuredHeight());
		}
	}
}
