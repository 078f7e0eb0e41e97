/*
 * Opens the schedule screen and reads its table cells, by period and by day, once the schedule has
 * filled it. The first test reaches the screen through a numbered explore tile and checks the
 * header, a course cell and an empty cell. The second opens the screen once online, then removes
 * the active network and opens it again, expecting the same cells from what the first open stored.
 */
package com.obtetor.chatui.widget.scheduleView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TableRow;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.activity.MainActivity;
import com.obtetor.chatui.activity.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The schedule tile of the explore tab opens the teacher's week: each course in its day and period. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

    /**
     * Row index is the period and column index is the day. Row 0 is the day header, so "周一" sits
     * at row 0, column 1, and the first period's Monday cell is row 1, column 1.
     */
    private static String cell(ScheduleActivity schedule, int period, int day) {
        TableRow row = (TableRow) schedule.table.getChildAt(period);
        return String.valueOf(((TextView) row.getChildAt(day)).getText());
    }

    private static ScheduleActivity open(Intent intent) throws Exception {
        final ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, intent).setup().get();
        // The table is read only after it has rows, because the schedule fills it after the screen
        // is set up.
        assertTrue("the schedule arrived", SignIn.waitFor(() -> schedule.table.getChildCount() > 0));
        return schedule;
    }

    @Test
    public void showsTheTeachersCoursesInTheirCells() throws Exception {
        MainActivity main = SignIn.as("zhanglaoshi").get();
        main.findViewById(R.id.btn_search).performClick();
        SignIn.idle();
        // The schedule tile is found by a numeric view id, which must match the generated resource
        // id.
        main.findViewById(2131624511).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ScheduleActivity.class.getName(), opened.getComponent().getClassName());

        ScheduleActivity schedule = open(opened);

        // zhanglaoshi teaches 语文 to 1班 on Monday 1st and to 2班 on Tuesday 1st; 数学 is 李老师's
        assertEquals(2, schedule.table.getChildCount());
        assertEquals("周一", cell(schedule, 0, 1));
        // A cell shows the course and the teacher on two lines, separated by a newline.
        assertEquals("语文\n张老师", cell(schedule, 1, 1));
        assertEquals("语文\n张老师", cell(schedule, 1, 2));
        assertEquals("", cell(schedule, 1, 3));
    }

    @Test
    public void offlineTheStoredScheduleShows() throws Exception {
        SignIn.as("zhanglaoshi");
        open(new Intent()); // online once: the schedule is stored
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removing the active network info makes the second open run with no connection, so any
        // cells shown must come from the stored schedule.
        shadowOf(network).setActiveNetworkInfo(null);

        ScheduleActivity schedule = open(new Intent());
        assertEquals("语文\n张老师", cell(schedule, 1, 2));
        assertEquals(2, schedule.table.getChildCount());
    }
}
