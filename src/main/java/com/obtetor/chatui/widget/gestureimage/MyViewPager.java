package com.obtetor.chatui.widget.gestureimage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Pager of zoomable pictures: while the current picture is zoomed, drags move the picture and do
 * not turn the page.
 */
public class MyViewPager extends ViewPager {
	private GestureImageView[] images;

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGestureImages(GestureImageView[] images) {
		this.images = images;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int current = getCurrentItem();
		if (images != null && current < images.length && images[current] != null && images[current].isZoomed()) {
			return false;
		}
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			// a pinch can hand the pager a pointer it no longer tracks
			return false;
		}
	}
}
