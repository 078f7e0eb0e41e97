/*
 * Handles pinch zoom on the seat table by multiplying the shared scale by each step's factor and
 * clamping it. The result goes to the table view and to currentScale, followed by a redraw.
 */
package com.obtetor.chatui.activity;

import android.view.ScaleGestureDetector;

import com.obtetor.chatui.utils.LogUtils;

class SeatScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    final AddStudentAssessTargetActivity activity;

    SeatScaleListener(AddStudentAssessTargetActivity activity) {
        this.activity = activity;
    }

    public boolean onScale(ScaleGestureDetector detector) {
        activity.scale *= detector.getScaleFactor();
        // Keeps scale within 0.5 to 3.0; e.g. 2.5 times a factor of 1.4 gives 3.5, which is stored
        // as 3.0.
        activity.scale = Math.max(0.5F, Math.min(activity.scale, 3.0F));
        LogUtils.logDebug(AddStudentAssessTargetActivity.TAG, "缩放" + Float.toString(activity.scale));
        activity.seatTableView.scaleFactor = activity.scale;
        activity.currentScale = activity.scale;
        activity.seatTableView.invalidate();
        return true;
    }
}
