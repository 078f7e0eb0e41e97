/*
 * Base for touch gesture detectors that keep their own copies of the previous and current
 * MotionEvent. onTouchEvent sends each event to handleStartEvent until a subclass sets inProgress,
 * and after that to handleInProgressEvent. Subclasses call updateCurrEvent to refresh the current
 * copy and the time and pressure deltas, and call reset to recycle both copies and end the
 * gesture.
 */
package com.obtetor.chatui.widget.seatTableView.gesture;

import android.content.Context;
import android.view.MotionEvent;

public abstract class BaseGestureDetector {

	protected boolean inProgress;
	protected final Context context;
	protected float currPressure;
	protected float prevPressure;
	protected long timeDelta;

	protected MotionEvent prevEvent;
	protected MotionEvent currEvent;

	public BaseGestureDetector(Context context){
		this.context = context;
	}

	protected void reset(){

		if (prevEvent != null){
			prevEvent.recycle();
			prevEvent = null;
		}
		if (currEvent != null){
			currEvent.recycle();
			currEvent = null;
		}
		inProgress = false;
	}

	protected abstract void handleStartEvent(int action, MotionEvent event);

	public boolean onTouchEvent(MotionEvent event){

		final int action = event.getAction() & MotionEvent.ACTION_MASK;

		if (!inProgress){
			handleStartEvent(action, event);
		} else {
			handleInProgressEvent(action, event);
		}

		return true;
	}
	
	protected abstract void handleInProgressEvent(int action, MotionEvent event);
	
	protected void updateCurrEvent(MotionEvent event) {
		
		final MotionEvent prev = prevEvent;

		if (currEvent != null){
			currEvent.recycle();
			currEvent = null;
		}
		currEvent = MotionEvent.obtain(event);

		// prevEvent must already be set before this runs, since the time and pressure deltas are
		// read from it.
		timeDelta = event.getEventTime() - prev.getEventTime();

		currPressure = event.getPressure(event.getActionIndex());
		prevPressure = prev.getPressure(prev.getActionIndex());
	}

	
	
}
