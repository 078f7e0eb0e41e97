/*
 * Touch handler on the call overlay that moves the window with the finger. Two presses within 300
 * ms count as a double tap, which stops PhoneStatusService; the last press time is kept on that
 * service.
 */
package com.obtetor.chatui.services;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

class DragTouchListener implements View.OnTouchListener {
	final PhoneStatusService service;
	final WindowManager.LayoutParams  params;
	private WindowManager.LayoutParams layoutParams;
	private int startX, startY;
	private float touchStartX, touchStartY;

	DragTouchListener(PhoneStatusService service, WindowManager.LayoutParams  params) {
		this.service = service;
		this.params = params;
		this.layoutParams = this.params;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:// 开始
			long thisClickTime = System.currentTimeMillis();
			// Compares against the previous ACTION_DOWN time stored on the service; doubleTapped
			// records whether this press was the second of a pair.
			if (thisClickTime - service.lastClickTime <= 300) {
				service.stopSelf();
				service.doubleTapped = true;
			} else {
				service.doubleTapped = false;
			}
			service.lastClickTime = thisClickTime;
			startX = layoutParams.x;
			startY = layoutParams.y;
			touchStartX = event.getRawX();
			touchStartY = event.getRawY();
			break;

		case MotionEvent.ACTION_MOVE:// 拖动
			// The new position is the start position plus the finger's travel in raw screen
			// coordinates; e.g. start x 100, press at raw x 50, move to 80 gives x 130.
			layoutParams.x = startX + (int) (event.getRawX() - touchStartX);
			layoutParams.y = startY + (int) (event.getRawY() - touchStartY);
			service.windowManager.updateViewLayout(service.floatView, layoutParams);
			break;
		default:
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}
}
