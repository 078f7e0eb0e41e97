/*
 * Drives the leader patrol end to end under Robolectric, with the SignIn helper signing users in,
 * opening the screens that taps start and polling until server data shows. patrolOn builds on
 * tapPatrolTile, then stops the records screen so recordOf can bring it back as a returning user
 * would. record finds a row by its student name. The paging test saves its records straight on the
 * server before it opens the records screen.
 */
package com.obtetor.chatui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.obtetor.applib.boyuyunmanager.SoapRequestManager;
import com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest;
import com.obtetor.chatui.R;
import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.domain.SubmitStudentAssessItem;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The leader patrol, from the explore tab's assessment tiles: a leader assesses a student on his
 * round, or a dorm with a picture, and finds it among his patrol records (which the screen fetches
 * from the school server); a classroom's patrol shows the class's seat table (its rows, columns and
 * who sits where); a teacher who is no leader is turned away.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderPatrolTest {

    /**
     * Asserts nothing itself: callers check what the tile tap led to, either an opened records
     * screen for a leader or a toast for anyone else.
     */
    private static void tapPatrolTile(String userName) throws Exception {
        MainActivity main = SignIn.as(userName).get();
        main.findViewById(R.id.btn_search).performClick();
        SignIn.idle();
        main.findViewById(R.id.search_students_assess_management).performClick();
        AssessActivitys tiles = SignIn.open(AssessActivitys.class).get();
        RecyclerView grid = (RecyclerView) tiles.findViewById(R.id.recycler);
        // Index 1 is the second child the grid has laid out, so this depends on the tile order and
        // on that tile being on screen.
        grid.getChildAt(1).findViewById(R.id.container).performClick(); // 领导巡视
    }

    /** Opens the patrol records, then the assessment screen of the given target button. */
    private static ActivityController<LeaderPatrolRecordActivity> patrolOn(int target) throws Exception {
        tapPatrolTile("zhaoxiaozhang");
        ActivityController<LeaderPatrolRecordActivity> patrol = SignIn.open(LeaderPatrolRecordActivity.class);
        patrol.get().findViewById(R.id.addButton).performClick();
        patrol.get().findViewById(target).performClick();
        // Pausing and stopping the records screen matches it being covered by the assessment
        // screen; recordOf later drives it back through restart, start and resume.
        patrol.pause().stop();
        return patrol;
    }

    /** Back on the patrol records: the row of the assessed one, once the server's page arrived. */
    private static View recordOf(ActivityController<LeaderPatrolRecordActivity> patrol, final String assessed) throws Exception {
        patrol.restart().start().resume();
        final RecyclerView records = (RecyclerView) patrol.get().findViewById(R.id.cardlist_recycler);
        // The wait only reports whether the row exists, so the row is looked up again once it
        // does.
        assertTrue("the record arrived", SignIn.waitFor(() -> record(records, assessed) != null));
        return record(records, assessed);
    }

    private static void awaitSubmitted() throws Exception {
        assertTrue("submitted", SignIn.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Scans only the rows the RecyclerView has attached, so a record scrolled out of view is not
     * found. Rows without a student_name view are skipped, and the first match is returned, or
     * null when there is none.
     */
    private static View record(RecyclerView list, String student) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.student_name);
            if (name != null && student.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aStudentAssessedOnPatrolShowsInThePatrolRecords() throws Exception {
        ActivityController<LeaderPatrolRecordActivity> patrol = patrolOn(R.id.btn_student);
        final AddStudentAssessTargetActivity target = SignIn.open(AddStudentAssessTargetActivity.class).get();
        StudentAssessmentTest.pickOnTheSecondItem(target, "王小明");
        // This button submits the assessment picked above, and the success toast is awaited rather
        // than checked at once.
        target.findViewById(R.id.button_student_left).performClick();
        awaitSubmitted();

        // The records were fetched before this submission, so the row shows only after the screen
        // is brought back and the server's page arrives again.
        View row = recordOf(patrol, "王小明");
        assertEquals("遵守纪律", ((TextView) row.findViewById(R.id.item_content)).getText().toString());
        assertEquals("+5.0", ((TextView) row.findViewById(R.id.score)).getText().toString());
    }

    @Test
    public void aDormAssessedWithAPictureShowsWithItInThePatrolRecords() throws Exception {
        ToolJobsTest.gallery("room.png");
        ActivityController<LeaderPatrolRecordActivity> patrol = patrolOn(R.id.btn_dorm);
        final AddStudentAssessTargetActivity target = SignIn.open(AddStudentAssessTargetActivity.class).get();
        // The item button is clicked only once the content list is filled and the first dorm's
        // name shows.
        assertTrue("the dorms and items loaded", SignIn.waitFor(() -> !target.contentList.isEmpty()
                && "101宿舍".contentEquals(((TextView) target.findViewById(R.id.child_text)).getText())));
        target.findViewById(R.id.itemName_right).performClick();

        // the attachment grid's "+" opens the picture picker; one picture ticked
        GridView pictures = (GridView) ((ViewGroup) ((ViewGroup) target.findViewById(R.id.image_attach_layout)).getChildAt(0)).getChildAt(0);
        pictures.performItemClick(pictures.getChildAt(0), 0, 0);
        SelectPictureActivity picker = SignIn.open(SelectPictureActivity.class).get();
        ((GridView) picker.findViewById(R.id.picGridView)).getChildAt(1).findViewById(R.id.id_item_picture_check_button).performClick();
        picker.findViewById(R.id.select_pic_okButton).performClick();
        SignIn.idle();
        // The adapter count rises with the ticked picture, and two is what one picture gives here.
        assertEquals(2, pictures.getAdapter().getCount());

        target.findViewById(R.id.itemSave).performClick(); // 保存
        awaitSubmitted();

        View row = recordOf(patrol, "101宿舍");
        assertEquals("整洁", ((TextView) row.findViewById(R.id.item_content)).getText().toString());
        assertTrue("shown with its picture", ((TextView) row.findViewById(R.id.assess_place)).getText().toString().endsWith("图"));
    }

    @Test
    public void theClassroomPatrolShowsTheClassSeats() throws Exception {
        patrolOn(R.id.btn_classroom);
        final AddStudentAssessTargetActivity screen = SignIn.open(AddStudentAssessTargetActivity.class).get();
        // seatTableView is null until the class's seats arrive, so the test waits for it to be
        // set.
        assertTrue("the seat table arrived", SignIn.waitFor(() -> screen.seatTableView != null));

        // 七年级1班 first: 2 rows of 3 seats; 王小明 sits in the first seat of the first row and 刘小红 beside him
        assertTrue(screen.seatNameView.getText().toString().endsWith("1班"));
        assertEquals(2, screen.seatTableView.getRowSize());
        assertEquals(3, screen.seatTableView.getColumnSize());
        // Seats are keyed by index from 0 along each row, so key 1 is the second seat of the first
        // row. Only 2 of the 6 seats are named, so the other four have no entry.
        assertEquals("王小明", screen.seatToNameMap.get(0));
        assertEquals("刘小红", screen.seatToNameMap.get(1));
        assertEquals("女", screen.seatSexMap.get(1));
        assertEquals(2, screen.seatToNameMap.size());
        // Drawing into a 480 x 320 bitmap runs the table's drawing code over the loaded seats, and
        // the test fails here only if drawing throws.
        screen.seatTableView.draw(new Canvas(Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aTeacherWhoIsNoLeaderIsTurnedAway() throws Exception {
        tapPatrolTile("lilaoshi");
        final String denied = RuntimeEnvironment.getApplication().getString(R.string.leader_patrol_denied);
        assertTrue("told so", SignIn.waitFor(() -> denied.equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void scrollingOnShowsEachPatrolRecordOnce() throws Exception {
        SignIn.as("zhaoxiaozhang");
        // The twelve child names are distinct, so the set built by shown can count how many
        // different records reached the list.
        JSONArray rows = new JSONArray();
        for (int i = 1; i <= 12; i++) {
            rows.put(new JSONObject().put("child", "巡视" + i).put("contentName", "整洁").put("score", "1"));
        }
        HashMap params = new HashMap();
        params.put("jsonData", new JSONObject().put("userid", "l4001").put("rows", rows).toString());
        SoapRequestManagerTest.Result saved = new SoapRequestManagerTest.Result();
        new SoapRequestManager().sendSoapRequest("saveLeaderCheckData", ServerUrls.studentNamespace,
                ServerUrls.devStudentService, params, saved);
        // Blocks until the server answers, so the records exist before the screen asks for its
        // first page.
        saved.await();

        // The records screen is built directly with the extras it reads: its title, activity id
        // and assessment target.
        final LeaderPatrolRecordActivity patrol = Robolectric.buildActivity(LeaderPatrolRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeaderPatrolRecordActivity.class)
                        .putExtra("AddAssessTarget_title", "领导巡视").putExtra("activityId", "001")
                        .putExtra("AssessTarget", "学生")).setup().get();
        // More than one item means at least one record has joined the blank head row.
        assertTrue("the first page arrived", SignIn.waitFor(() -> patrol.pageItems.size() > 1));
        // Running the scroll listener by hand takes the place of scrolling to the end, which asks
        // for the next page.
        new LeaderPatrolScrollListener(patrol).run(); // scrolled down to the end: the next page
        assertTrue("every record shows", SignIn.waitFor(() -> shown(patrol).size() == 12));
        SignIn.settle();
        // The set proved all twelve arrived; after settling, this count proves none arrived twice,
        // since a repeated record would push it past 13.
        assertEquals(13, patrol.pageItems.size()); // the blank head row and each record once
    }

    /**
     * Items without a child name are skipped and repeats collapse in the set, so its size counts
     * distinct records only.
     */
    private static Set<String> shown(LeaderPatrolRecordActivity patrol) {
        Set<String> names = new HashSet<String>();
        for (Object item : patrol.pageItems) {
            if (((SubmitStudentAssessItem) item).getChild() != null) {
                names.add(((SubmitStudentAssessItem) item).getChild());
            }
        }
        return names;
    }
}
