/*
 * Tracks how the average point of all touch pointers moves between events and reports each step to
 * an OnRotateGestureListener. A down stores the first event, and the next move asks onRotateBegin
 * whether to start. Later moves set deltaVector from the stored previous average to the current
 * one. The previous event advances only when the pressure check passes and onRotate returns true;
 * an up or cancel calls onRotateEnd and resets.
 */
package com.obtetor.chatui.widget.seatTableView.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

public class RotateGestureDetector extends BaseGestureDetector {
	
	private static final PointF ZERO = new PointF();
	private final OnRotateGestureListener listener;
	private PointF prevAverage;	
	private PointF currAverage;
	private PointF sumDelta = new PointF();
	private PointF deltaVector = new PointF();

	public RotateGestureDetector(Context context,
			OnRotateGestureListener listener) {
		super(context);
		this.listener = listener;
	}
	
	/**
	 * Mean of all pointer positions; fingers at (0,0) and (100,40) give (50,20).
	 */
	private PointF getAveragePoint(MotionEvent event) { 
        final int pointerCount = event.getPointerCount(); 
        float sumX = 0.0f; 
        float sumY = 0.0f; 
        for (int i = 0; i < pointerCount; i++) { 
            sumX += event.getX(i); 
            sumY += event.getY(i); 
        } 
      return  new PointF(sumX / pointerCount, sumY / pointerCount); 
    }

	@Override
	protected void handleStartEvent(int action, MotionEvent event) {
		switch (action) {
        case MotionEvent.ACTION_DOWN:
        	reset();
            // prevEvent is set first because updateCurrEvent reads from it; here both averages
            // come from the same event, so deltaVector starts at zero.
            prevEvent = MotionEvent.obtain(event);
            timeDelta = 0;
            updateCurrEvent(event);
            break;
        case MotionEvent.ACTION_MOVE:
            // See if the listener wants to handle this gesture
            inProgress = listener.onRotateBegin(this);
            break;
        }
	}
	
	public PointF getDeltaVector(){
		return deltaVector;
	}

	@Override
	protected void handleInProgressEvent(int action, MotionEvent event){
		switch (action) {
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            listener.onRotateEnd(this);
            reset();
            break;
        case MotionEvent.ACTION_MOVE:
            updateCurrEvent(event);
            // If the check fails or onRotate returns false, prevEvent is kept, so the next delta
            // is measured from the older event and includes this movement.
            if (currPressure / prevPressure > 0.67f && listener.onRotate(this)) {
                prevEvent.recycle();
                prevEvent = MotionEvent.obtain(event);
            }
            break;
        }
	}
	

	@Override
	protected void updateCurrEvent(MotionEvent event) {
		super.updateCurrEvent(event);
		
		final MotionEvent prev = prevEvent;
		currAverage = getAveragePoint(event);
		prevAverage = getAveragePoint(prev);
		
		// Only calculate the delta vector if the number of pointers haven't changed
		final boolean changedPointerCount = (prev.getPointerCount() != event.getPointerCount());
		// Adding or lifting a finger makes the average jump, so the shared static ZERO is used
		// instead; it must not be modified through getDeltaVector.
		deltaVector = changedPointerCount ? ZERO : new PointF(currAverage.x - prevAverage.x, currAverage.y - prevAverage.y);
		sumDelta.x += deltaVector.x;
		sumDelta.y += deltaVector.y;
	}

}
