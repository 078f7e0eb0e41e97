/*
 * Builds wheels by hand in a Robolectric activity and drives them with synthetic touch events,
 * reading the outcome through getCurrentItem. The month wheel is given CommonJsToJava's date
 * listener, so the end of a month scroll should reach updateDayWheel. The day wheel's new item
 * count is then probed by wrapping an index.
 */
package com.obtetor.applib.boyuyunmanager;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.obtetor.chatui.widget.datePicker.NumericWheelAdapter;
import com.obtetor.chatui.widget.datePicker.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateWheelTest {

    /**
     * Down, move and up share one down time, so the wheel sees them as one drag; x stays at 10 and
     * only y changes, with the up event at the move's end point.
     */
    private static void drag(WheelView wheel, float fromY, float toY) {
        long now = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        wheel.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 10, toY, 0));
        wheel.onTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void draggingTheMonthWheelRebuildsTheDayWheelForThatMonth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonJsToJava js = new CommonJsToJava(activity, LayoutInflater.from(activity), new WebView(activity));
        js.yearWheel = new WheelView(activity, null);
        js.yearWheel.setAdapter(new NumericWheelAdapter(2000, 2030));
        // The index counts from the adapter's minimum: 2024 - 2000 = 24 selects 2024.
        js.yearWheel.setCurrentItem(2024 - 2000);
        js.monthWheel = new WheelView(activity, null);
        js.monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        js.monthWheel.setCyclic(true);
        js.monthWheel.addScrollingListener(js.dateChangeListener);
        js.dayWheel = new WheelView(activity, null);
        js.dayWheel.setCyclic(true);
        // Fills the day wheel for the starting month before the drag, so the listener has a wheel
        // to rebuild.
        js.updateDayWheel(2024, 1);

        // one item height (36px at this density) and a bit upwards: January -> February
        drag(js.monthWheel, 200, 160);

        // Index 1 is February, since the month adapter starts at 1.
        assertEquals(1, js.monthWheel.getCurrentItem());
        // February 2024 has 29 days: the cyclic day wheel wraps index 29 to the first day
        js.dayWheel.setCurrentItem(29);
        // Index 29 wraps to 0 only if the rebuilt wheel holds exactly 29 days; a 31-day wheel
        // would keep index 29.
        assertEquals(0, js.dayWheel.getCurrentItem());
    }

    @Test
    public void aWheelThatIsNotCyclicStopsAtItsEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView wheel = new WheelView(activity, null);
        wheel.setAdapter(new NumericWheelAdapter(0, 3));
        wheel.setCurrentItem(2);
        drag(wheel, 400, 100); // eight items' worth upwards
        // Without cyclic, the eight-item drag stops at index 3, the last of the 0..3 adapter,
        // instead of wrapping.
        assertEquals(3, wheel.getCurrentItem());
        wheel.setCurrentItem(-5);
        // A negative index is clamped to the first item rather than wrapped.
        assertEquals(0, wheel.getCurrentItem());
    }
}
