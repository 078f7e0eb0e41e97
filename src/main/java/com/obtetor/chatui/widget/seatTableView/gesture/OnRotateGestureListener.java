/*
 * Callbacks that RotateGestureDetector makes when a gesture may begin, as it moves, and when it
 * ends.
 */
package com.obtetor.chatui.widget.seatTableView.gesture;

public interface OnRotateGestureListener {
    public boolean onRotate(RotateGestureDetector detector);

    public boolean onRotateBegin(RotateGestureDetector detector);

    public void onRotateEnd(RotateGestureDetector detector);
}
