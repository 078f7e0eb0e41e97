package com.obtetor.chatui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A leader's classroom patrol shows the class's seat table: its rows, columns and who sits where. */
@RunWith(RobolectricTestRunner.class)
public class SeatTableTest {

    @Before
    public void signIn() throws Exception {
        SoapRequestManagerTest.useCampusServer();
        Settings.getInstance().setCurrentUserId("l4001");
        Settings.getInstance().setCurrentUserType("领导");
    }

    @Test
    public void theClassroomPatrolShowsTheClassSeats() throws Exception {
        // the patrol screen as LeaderPatrolParseCallback opens it
        Intent records = new Intent().putExtra("AddAssessTarget_title", "领导巡视").putExtra("activityId", "001")
                .putExtra("AssessTarget", "学生");
        LeaderPatrolRecordActivity patrol = Robolectric.buildActivity(LeaderPatrolRecordActivity.class, records).create().get();
        patrol.findViewById(R.id.addButton).performClick();
        patrol.findViewById(R.id.btn_classroom).performClick();
        Intent opened = shadowOf(patrol).getNextStartedActivity();
        assertNotNull(opened);

        AddStudentAssessTargetActivity screen = Robolectric.buildActivity(AddStudentAssessTargetActivity.class, opened).setup().get();
        for (int i = 0; i < 100 && screen.seatTableView == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 七年级1班 first: 2 rows of 3 seats; 王小明 sits at x 1, y 1 and 刘小红 beside him
        assertTrue(screen.seatNameView.getText().toString().endsWith("1班"));
        assertEquals(2, screen.seatTableView.getRowSize());
        assertEquals(3, screen.seatTableView.getColumnSize());
        assertEquals("王小明", screen.seatToNameMap.get(4));
        assertEquals("刘小红", screen.seatToNameMap.get(5));
        assertEquals("女", screen.seatSexMap.get(5));
        assertEquals(2, screen.seatToNameMap.size());
        screen.seatTableView.draw(new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888)));
    }
}
