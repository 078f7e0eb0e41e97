package com.obtetor.chatui.widget.seatTableView.gesture;

import android.content.Context;

/**
 * Drag detector of the seat table: a RotateGestureDetector, which follows how the touch points'
 * centre moves and hands each step to the listener.
 */
public class SeatDragDetector extends RotateGestureDetector {
	public SeatDragDetector(Context context, OnRotateGestureListener listener) {
		super(context, listener);
	}
}
