package com.obtetor.chatui.widget.seatTableView.gesture;

/**
 * Default listener that accepts every gesture start and ignores the end. Its onRotate returns
 * false, so the detector never treats a step as consumed and keeps its previous event.
 */
public class SimpleOnRotateGestureListener implements OnRotateGestureListener {

	@Override
	public boolean onRotate(RotateGestureDetector detector) {
		return false;
	}

	@Override
	public boolean onRotateBegin(RotateGestureDetector detector) {
		return true;
	}

	@Override
	public void onRotateEnd(RotateGestureDetector detector) {

	}

}
