/*
 * ExpandableListView whose rows can slide open a swipe menu, tracked as one openedLayout at a
 * time. dispatchTouchEvent classifies each gesture from its down point. A vertical move past
 * verticalThreshold is left to normal scrolling. A horizontal move past horizontalThreshold starts
 * a swipe: its events go to the touched SwipeMenuLayout, and the list receives cancel events
 * instead. openedLayout and touchedPosition persist between gestures, so touching the open row
 * keeps swiping it and touching elsewhere closes it.
 */
package com.obtetor.chatui.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;

import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuLayout;
import com.obtetor.chatui.utils.LogUtils;

public class ExpendSwipListView extends ExpandableListView {
	private float downX;
	private float downY;
	private int swipeDirection = 1;
	/**
	 * NONE until the first move decides the direction, then SWIPING or VERTICAL for the rest of
	 * the gesture; every down resets it.
	 */
	private int swipeState;
	private static final int NONE = 0;
	private static final int SWIPING = 1;

	private static final int VERTICAL = 2;

	private int touchedPosition;
	/**
	 * Given in dp and converted to pixels in init; 5 dp is 10 px at density 2.
	 */
	private int verticalThreshold = 5;
	private int horizontalThreshold = 3;

	private OnSwipeListener swipeListener;
	private OnMenuStateChangeListener menuStateChangeListener;
	SwipeMenuLayout openedLayout;
	SwipeMenuCreator menuCreator;
	OnMenuItemClickListener menuItemClickListener;
	private Interpolator closeInterpolator;
	private Interpolator openInterpolator;

	public ExpendSwipListView(Context context) {
		super(context);
		init();
	}

	public ExpendSwipListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ExpendSwipListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private int dpToPx(int dp) {
		Context context = getContext();
		return (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
						.getDisplayMetrics());
	}

	private void init() {
		horizontalThreshold = dpToPx(horizontalThreshold);
		verticalThreshold = dpToPx(verticalThreshold);
		swipeState = NONE;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// getAction is not masked, so multi-pointer actions match no case and go straight to the
		// superclass.
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			int oldPos = touchedPosition;
			downX = ev.getX();
			downY = ev.getY();
			swipeState = NONE;			

			touchedPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
			
			//有打开的item，再次点到它，直接处理触摸事件，不传递到子view
			if (touchedPosition == oldPos && (openedLayout != null) && openedLayout.isOpen()) {
				swipeState = SWIPING;
				openedLayout.onSwipe(ev);
				return true;
			}
			
			
			// getChildAt takes an index among the visible children, hence the offset; for
			// INVALID_POSITION the index is out of range and the view is null.
			View view = getChildAt(touchedPosition - getFirstVisiblePosition());
			
			//有打开的直接关闭，然后不传递触摸事件
			if ((openedLayout != null && openedLayout.isOpen())) {
				openedLayout.smoothCloseMenu();
				openedLayout = null;
				//发送取消事件
				MotionEvent cancelEvent = MotionEvent.obtain(ev);
				// The down is swallowed and the list gets a cancel copy instead, so touching
				// outside an open menu only closes it.
				cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
				onTouchEvent(cancelEvent); 
				
				if (menuStateChangeListener != null) {
					menuStateChangeListener.onMenuClose(oldPos);
				}
				return true;
			}
			// Otherwise openedLayout keeps its previous, closed layout, which still receives this
			// down.
			if (view instanceof SwipeMenuLayout) {
				openedLayout = (SwipeMenuLayout) view;
				openedLayout.setSwipeDirection(swipeDirection);
			}
			if (openedLayout != null) {
				openedLayout.onSwipe(ev);
			}

			break;
		case MotionEvent.ACTION_UP:
			LogUtils.logWarn("dev", "ACTION_UP");
			//滑动中抬起：交给打开的item处理，再向列表发送取消事件
			if (swipeState == SWIPING) {
				if ( (openedLayout != null)) {

					
					// Open state is read before and after the layout handles the up, so the
					// listener hears only real changes; a closed row that ends open reports
					// onMenuOpen.
					boolean b = openedLayout.isOpen();
					openedLayout.onSwipe(ev);
					boolean opended = openedLayout.isOpen();
					if (b != opended && menuStateChangeListener != null) {
						if (opended) {
							menuStateChangeListener.onMenuOpen(touchedPosition);
						} else {
							menuStateChangeListener.onMenuClose(touchedPosition);
						}
					}
					
					if (!opended) {
						touchedPosition = ExpandableListView.INVALID_POSITION;
						openedLayout = null;
					}
					
	

				}
				if (swipeListener != null) {
					// Called after the reset above, so it gets INVALID_POSITION when the menu
					// ended closed.
					swipeListener.onSwipeEnd(touchedPosition);
				}

				// ev itself is turned into a cancel for the list, so a swipe is not also taken as
				// a row click.
				ev.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(ev);
				return true;
			}
			break;
			
			
		case MotionEvent.ACTION_MOVE:
			LogUtils.logWarn("dev", "ACTION_MOVE");
			float dy = Math.abs((ev.getY() - downY));
			float dx = Math.abs((ev.getX() - downX));
			if (swipeState == SWIPING) {
				if (openedLayout != null) {
					openedLayout.onSwipe(ev);
				}
				// Clears the selector state so the row is not shown pressed while it slides.
				getSelector().setState(new int[] { 0 });
				ev.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(ev);
				return true;
			} else if (swipeState == NONE) {
				
				// Vertical is tested first, so a move past both thresholds scrolls; with a 10 px
				// vertical threshold, dy 12 and dx 20 give VERTICAL.
				if (Math.abs(dy) > verticalThreshold) {
					swipeState = VERTICAL;
				} else if (dx > horizontalThreshold) {
					swipeState = SWIPING;
					if (swipeListener != null) {
						swipeListener.onSwipeStart(touchedPosition);
					}
				}
			}
			break;
		}
		// 不拦截传递给子控件处理
		return super.dispatchTouchEvent(ev);
	}

	public Interpolator getCloseInterpolator() {
		return closeInterpolator;
	}

	public Interpolator getOpenInterpolator() {
		return openInterpolator;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(new SwipeMenuAdapter(this, getContext(), adapter));
	}

	public void setCloseInterpolator(Interpolator interpolator) {
		closeInterpolator = interpolator;
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(
			OnMenuItemClickListener onMenuItemClickListener) {
		menuItemClickListener = onMenuItemClickListener;
	}

	public void setOnMenuStateChangeListener(
			OnMenuStateChangeListener menuStateChangeListener) {
		this.menuStateChangeListener = menuStateChangeListener;
	}

	public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
		this.swipeListener = onSwipeListener;
	}

	public void setOpenInterpolator(Interpolator interpolator) {
		openInterpolator = interpolator;
	}

	public void setSwipeDirection(int swipeDirection) {
		this.swipeDirection = swipeDirection;
	}

}
