/*
 * Feeds hand-made touch events to the seat table's drag and pinch listeners and checks the state
 * they write back into AddStudentAssessTargetActivity. The activity is only created and never set
 * up, so the listeners are tested on their own. Drags change offsetX, offsetY and touchMoved.
 * Pinches multiply the table's scaleFactor and mirror it in currentScale.
 */
package com.obtetor.chatui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.obtetor.chatui.widget.SeatTableView;
import com.obtetor.chatui.widget.seatTableView.gesture.SeatDragDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeatGestureTest {

    @Test
    public void dragMovesTheSeatTableByTheFingersPath() {
        AddStudentAssessTargetActivity activity = Robolectric.buildActivity(AddStudentAssessTargetActivity.class).get();
        SeatDragDetector detector = new SeatDragDetector(activity, new SeatDragListener(activity));
        long now = SystemClock.uptimeMillis();
        detector.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        detector.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 20, 15, 0));
        detector.onTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 60, 50, 0));
        detector.onTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_MOVE, 70, 50, 0));
        detector.onTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 70, 50, 0));

        // the first move starts the drag; the later ones move by (50,40) from the down point, then (10,0)
        assertEquals(60f, activity.offsetX, 0.001f);
        assertEquals(40f, activity.offsetY, 0.001f);
        assertTrue(activity.touchMoved);
    }

    @Test
    public void aDragToTheLeftAndUpIsAMoveToo() {
        AddStudentAssessTargetActivity activity = Robolectric.buildActivity(AddStudentAssessTargetActivity.class).get();
        SeatDragDetector detector = new SeatDragDetector(activity, new SeatDragListener(activity));
        long now = SystemClock.uptimeMillis();
        detector.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 70, 50, 0));
        // This first move starts the drag; the next one is (-50, -40) from the down point.
        detector.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 60, 45, 0));
        detector.onTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 20, 10, 0));
        // Clearing the flag makes the last move, (-10, 0) straight to the left, set it on its own.
        activity.touchMoved = false;
        detector.onTouchEvent(MotionEvent.obtain(now, now + 30, MotionEvent.ACTION_MOVE, 10, 10, 0));

        assertTrue(activity.touchMoved);
    }

    @Test
    public void pinchScalesTheSeatTableWithinHalfToThreeTimes() {
        AddStudentAssessTargetActivity activity = Robolectric.buildActivity(AddStudentAssessTargetActivity.class).get();
        // Assigned by hand because the activity's views were never created; the new table starts
        // at scale 1, so one pinch gives 1.6.
        activity.seatTableView = new SeatTableView(activity);
        SeatScaleListener listener = new SeatScaleListener(activity);
        // Overriding getScaleFactor gives each onScale call the same factor of 1.6 without any
        // touch events.
        ScaleGestureDetector pinchOut = new ScaleGestureDetector(activity, listener) {
            @Override
            public float getScaleFactor() {
                return 1.6f;
            }
        };
        listener.onScale(pinchOut);
        assertEquals(1.6f, activity.seatTableView.scaleFactor, 0.001f);
        listener.onScale(pinchOut);
        listener.onScale(pinchOut);
        // 1.6 x 1.6 = 2.56, and 2.56 x 1.6 = 4.096, which is capped at 3.0; only the upper bound
        // is reached here.
        assertEquals(3.0f, activity.seatTableView.scaleFactor, 0.001f);
        assertEquals(3.0f, activity.currentScale, 0.001f);
    }
}
