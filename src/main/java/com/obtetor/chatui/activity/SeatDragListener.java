/*
 * Pans the seat table. Each rotate-gesture step adds its delta vector to the activity's offsetX
 * and offsetY and flags whether the step counted as a real move.
 */
package com.obtetor.chatui.activity;

import android.graphics.PointF;

import com.obtetor.chatui.widget.seatTableView.gesture.RotateGestureDetector;
import com.obtetor.chatui.widget.seatTableView.gesture.SimpleOnRotateGestureListener;

class SeatDragListener extends SimpleOnRotateGestureListener {
    final AddStudentAssessTargetActivity activity;

    SeatDragListener(AddStudentAssessTargetActivity activity) {
        this.activity = activity;
    }

    public boolean onRotate(RotateGestureDetector detector) {
        PointF deltaVector = detector.getDeltaVector();
        // touchMoved is true only when x or y changed by more than 1.0 in this step.
        activity.touchMoved = Math.abs(deltaVector.x) > 1.0F || Math.abs(deltaVector.y) > 1.0F;
        // Offsets accumulate even for small steps that leave touchMoved false, e.g. a delta of
        // (0.5, 0.5).
        activity.offsetX += deltaVector.x;
        activity.offsetY += deltaVector.y;
        return true;
    }
}
