/*
 * Robolectric tests that sign in as a teacher through the SignIn helper and drive the assessment
 * screens: creating an assessment activity, assessing students in it, publishing it and reading
 * its records back. They also cover refused submissions, sorting the student picker, fetching a
 * seat table, failed publishing and paging the activity list. Most tests start with SignIn.as
 * before building any screen. The row and pickOnTheSecondItem helpers, the fixed activity from
 * assessFirstWeek, and the paging helpers fifteenActivities, scrollToTheEnd and aSecondLater are
 * shared across the tests.
 */
package com.obtetor.chatui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.adapter.StudentSelectAdapter;
import com.obtetor.chatui.database.ChatDatabaseDao;
import com.obtetor.chatui.domain.Contact;
import com.obtetor.chatui.domain.SubmitStudentAssessItem;
import com.obtetor.chatui.domain.UserProfile;
import com.obtetor.chatui.utils.ChatDataDispatcher;
import com.easemob.EMValueCallBack;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A teacher's student assessment, from the explore tab: a new assessment activity, a student
 * assessed in it, the activity published, and the assessment read back in its records (which the
 * record screen fetches from the school server).
 */
@RunWith(RobolectricTestRunner.class)
public class StudentAssessmentTest {

    /**
     * Only the children the RecyclerView has currently laid out are scanned, so a row scrolled out
     * of view is not found. Children without an R.id.name view are skipped, and the result is null
     * when nothing matches.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.name);
            // contentEquals compares against the CharSequence directly, so styled text matches as
            // well as a plain String.
            if (title != null && name.contentEquals(title.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The student picker's students of these names, one tap each, then the activity's second item (遵守纪律). */
    static void pickOnTheSecondItem(final AddStudentAssessTargetActivity target, String... names) throws Exception {
        // Waits until the local database reports at least one distinct "student" value before the
        // add button is tapped.
        assertTrue("the students to assess arrived",
                SignIn.waitFor(() -> !ChatDatabaseDao.getInstance().getDistinctGrands("student").isEmpty()));
        target.findViewById(R.id.button_add_student).performClick();
        // The intent the add button started for a result is kept, so the picker's answer can be
        // handed back to the same request at the end.
        Intent pick = shadowOf(target).getNextStartedActivityForResult().intent;
        AddStudentAssessTargetStudentSelectedActivity picker = SignIn.open(AddStudentAssessTargetStudentSelectedActivity.class).get();
        ListView students = (ListView) picker.findViewById(R.id.list);
        for (String name : names) {
            // The test settles after each tap so that the next name is looked up in an updated
            // list.
            SignIn.rowWith(students, name).findViewById(R.id.ll_container).performClick();
            SignIn.settle();
        }
        // The title counts the picks; with two names it must equal students_picked formatted with
        // 2.
        assertEquals(picker.getString(R.string.students_picked, names.length),
                ((TextView) picker.findViewById(R.id.title_item_assess)).getText().toString());
        picker.findViewById(R.id.btn_ok).performClick();
        // Delivers the picker's result code and intent to the target, as the framework would once
        // the picker finishes; without it the target never sees the picked students.
        shadowOf(target).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The item tap waits for contentList to load, because tapping itemName_right on an empty
        // list would select nothing.
        assertTrue("the content list loaded", SignIn.waitFor(() -> !target.contentList.isEmpty()));
        target.findViewById(R.id.itemName_right).performClick();
    }

    @Test
    public void anAssessedStudentShowsInThePublishedActivitysRecords() throws Exception {
        // Reaches the list screen as a user would: the search tab, then assess management, then
        // the third tile of the grid.
        MainActivity main = SignIn.as("zhanglaoshi").get();
        main.findViewById(R.id.btn_search).performClick();
        SignIn.idle();
        main.findViewById(R.id.search_students_assess_management).performClick();
        AssessActivitys tiles = SignIn.open(AssessActivitys.class).get();
        RecyclerView grid = (RecyclerView) tiles.findViewById(R.id.recycler);
        // Index 2 relies on the tile order and on at least three tiles being laid out.
        grid.getChildAt(2).findViewById(R.id.container).performClick(); // 考核活动
        // The list's controller is kept so the same instance can be stopped now and restarted
        // after the assessment.
        ActivityController<StudentsAssessmentManagementActivity> list = SignIn.open(StudentsAssessmentManagementActivity.class);

        // a new activity on the first template (课堂表现, for students)
        list.get().findViewById(R.id.add_layout).performClick();
        // Stopping the list mirrors leaving it for the add screen; it is restarted before the
        // publish step.
        list.pause().stop();
        final AddAssessActivity add = SignIn.open(AddAssessActivity.class).get();
        // Submitting before the templates load would leave category null, so the test waits for
        // them first.
        assertTrue("the templates arrived", SignIn.waitFor(() -> add.category != null));
        final String name = "朗读表现";
        ((EditText) add.findViewById(R.id.common_exam_content)).setText(name);
        add.findViewById(R.id.common_exam_submit).performClick();

        // assess 王小明 and 刘小红 on the template's second item
        final AddStudentAssessTargetActivity target = SignIn.open(AddStudentAssessTargetActivity.class).get();
        // Both students are assessed on the same item, so two records are expected later.
        pickOnTheSecondItem(target, "王小明", "刘小红");
        assertEquals("遵守纪律", ((TextView) target.findViewById(R.id.itemName_text)).getText().toString());
        target.findViewById(R.id.button_student_left).performClick();
        // A complete submission finishes the screen, unlike the refused cases in the next test.
        assertTrue(target.isFinishing());

        // back on the list: publish the new activity, then open its records
        list.restart().start().resume();
        final RecyclerView rows = (RecyclerView) list.get().findViewById(R.id.recycler_view);
        assertTrue("the new activity is listed", SignIn.waitFor(() -> row(rows, name) != null));
        // The new activity's row is looked up again after each wait, because the adapter may
        // rebind its views.
        row(rows, name).findViewById(R.id.btn_item_cancel).performClick(); // 发布
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.button_ok).performClick();
        // The records button only becomes visible once the row shows the activity as published.
        assertTrue("published, its records can be read",
                SignIn.waitFor(() -> row(rows, name).findViewById(R.id.btn_item_intro).getVisibility() == View.VISIBLE));
        row(rows, name).findViewById(R.id.btn_item_intro).performClick(); // 记录
        StudentAssessRecordActivity records = SignIn.open(StudentAssessRecordActivity.class).get();
        final RecyclerView recordRows = (RecyclerView) records.findViewById(R.id.recycler_assess_history);
        // Waits for at least two rows whose second row carries a subtitle view, so the lookups
        // below run against loaded records.
        assertTrue("the records arrived", SignIn.waitFor(() -> recordRows.getChildCount() > 1
                && recordRows.getChildAt(1).findViewById(R.id.subtitle) != null));
        for (String student : new String[] { "王小明", "刘小红" }) {
            View record = SignIn.rowWith(recordRows, student);
            assertEquals("遵守纪律", ((TextView) record.findViewById(R.id.extra)).getText().toString());
            // Each student's record shows the item name and the score text "5.0".
            assertEquals("5.0", ((TextView) record.findViewById(R.id.content)).getText().toString());
        }
        // The header joins the activity name and 记录, for example 朗读表现记录.
        assertEquals(name + "记录", ((TextView) records.findViewById(R.id.tv_assess_record)).getText().toString());
    }

    /** The assessment screen of 第一周课堂表现 as the list's 同步 button opens it. */
    private static AddStudentAssessTargetActivity assessFirstWeek() throws Exception {
        // The extras name the fixed activity a1 and its target group 学生; setup runs create, start
        // and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddStudentAssessTargetActivity.class)
                .putExtra("AddAssessTarget_title", "第一周课堂表现").putExtra("activityId", "a1").putExtra("AssessTarget", "学生");
        return Robolectric.buildActivity(AddStudentAssessTargetActivity.class, intent).setup().get();
    }

    @Test
    public void aSubmissionWantsAStudentAndAnItemAndTakesEachItemOncePerStudent() throws Exception {
        // The sign-in result is not needed here, only the signed-in state.
        SignIn.as("zhanglaoshi");
        AddStudentAssessTargetActivity target = assessFirstWeek();
        // Nothing picked yet: the submission is refused with a toast and the screen stays open.
        target.findViewById(R.id.button_student_left).performClick();
        assertEquals(target.getString(R.string.assess_selection_incomplete), ShadowToast.getTextOfLatestToast());
        assertFalse(target.isFinishing());

        pickOnTheSecondItem(target, "王小明");
        target.findViewById(R.id.button_student_left).performClick();
        assertTrue(target.isFinishing());

        // the same item for the same student again: nothing is sent
        final AddStudentAssessTargetActivity again = assessFirstWeek();
        pickOnTheSecondItem(again, "王小明");
        again.findViewById(R.id.button_student_left).performClick();
        assertEquals(again.getString(R.string.assess_already_submitted), ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
    }

    /** The picker sorted by group lists every student once: a grade without a class, two unknown groups. */
    @Test
    public void sortingThePickerByGroupKeepsEveryStudent() {
        // The list is raw-typed because the adapter constructor is handed a LinkedList directly.
        LinkedList students = new LinkedList();
        for (String[] named : new String[][] { { "王小明", "三年级" }, { "刘小红", "音乐组" }, { "李小刚", "美术组" } }) {
            UserProfile student = new UserProfile();
            student.setName(named[0]);
            // Each student's url field holds a group label: a grade, and two group names.
            student.setUrl(named[1]);
            students.add(student);
        }
        // setSortMode(1) works on the list passed in, so the same list is checked afterwards.
        new StudentSelectAdapter(RuntimeEnvironment.getApplication(), R.layout.em_row_choice_item, students,
                new ArrayList(), false).setSortMode(1);
        // A size of 3 with 3 distinct set entries shows that no student was dropped or repeated by
        // the sort.
        assertEquals(3, students.size());
        assertEquals(3, new HashSet(students).size());
    }

    /** The seat table fetched for the classroom picker hands back every seated student, by student id. */
    @Test
    public void aFetchedSeatTableHandsBackItsSeats() throws Exception {
        SignIn.as("zhanglaoshi");
        // The callback may run on another thread, so the outcome is handed over through a blocking
        // queue.
        final BlockingQueue<Object> answers = new LinkedBlockingQueue<Object>();
        ((ChatHelper) ChatHelper.getInstance()).getGroupManager().fetchGroups("classRoom", "t1001", true, new EMValueCallBack() {
            public void onSuccess(Object value) {
                answers.add(value);
            }

            public void onError(int code, String message) {
                // An error message is queued as a String, so the Map cast below fails the test
                // with the server's message.
                answers.add(message);
            }
        });
        // poll returns null after 20 seconds without an answer, which then fails at keySet.
        Map seats = (Map) answers.poll(20, TimeUnit.SECONDS);
        assertEquals(new HashSet(Arrays.asList("s2001", "s2002", "s2003")), seats.keySet());
        // For seat s2001 the student's name is read through getParentName.
        assertEquals("王小明", ((UserProfile) seats.get("s2001")).getParentName());
    }

    /** Publishing an activity whose kept record has a picture that cannot be sent says so and closes the wait. */
    @Test
    public void publishingWithAPictureThatFailsToUploadSaysSo() throws Exception {
        SignIn.as("zhanglaoshi");
        // a record kept unsynced with its picture, as a failed upload on the assessment screen keeps it
        SubmitStudentAssessItem kept = new SubmitStudentAssessItem();
        kept.setId("a1");
        kept.setContentName("遵守纪律");
        kept.setScore(5);
        kept.setChildid("s2001");
        kept.setType("student");
        kept.setSync(false);
        kept.setAttachId("kept1");
        kept.addImagePath("file:///sdcard/DCIM/deleted.png"); // removed after it was picked
        // The kept record is stored before the list is built, so publishing finds it.
        ChatDataDispatcher.updateUsers(new ArrayList(Arrays.asList(kept)));

        StudentsAssessmentManagementActivity list = Robolectric.buildActivity(StudentsAssessmentManagementActivity.class).setup().get();
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        assertTrue(SignIn.waitFor(() -> row(rows, "第一周课堂表现") != null));
        row(rows, "第一周课堂表现").findViewById(R.id.btn_item_cancel).performClick(); // 发布
        ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
        // After the confirmation, the latest dialog is the wait dialog, which must close on
        // failure rather than hang.
        final Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(SignIn.waitFor(() -> !waiting.isShowing()));
        assertEquals(list.getString(R.string.root_we_upload_fail), ShadowToast.getTextOfLatestToast());
    }

    /** Publishing that the school server answers with an error (status 500) closes the wait and says it failed. */
    @Test
    public void publishingThatTheServerFailsSaysSo() throws Exception {
        SignIn.as("zhanglaoshi");
        StudentsAssessmentManagementActivity list = Robolectric.buildActivity(StudentsAssessmentManagementActivity.class).setup().get();
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        assertTrue(SignIn.waitFor(() -> row(rows, "第一周课堂表现") != null));
        // Port 0 lets the system choose a free port, which is read back below to build the URL.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            // The HTTP status is 200 and the failure is only in the body's statusCode of 500, so
            // the client has to read the JSON inside the SOAP return to notice it.
            byte[] reply = ("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><ns2:sendNoticeToSomeBodyResponse"
                    + " xmlns:ns2=\"" + ServerUrls.studentNamespace + "\"><return>{\"statusCode\":\"500\",\"message\":\"服务器错误\"}</return>"
                    + "</ns2:sendNoticeToSomeBodyResponse></soap:Body></soap:Envelope>").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        failing.start();
        // The static service URL is redirected to the local server for this test alone.
        String real = ServerUrls.devStudentService;
        ServerUrls.devStudentService = "http://127.0.0.1:" + failing.getAddress().getPort() + "/services/studentWebService";
        try {
            row(rows, "第一周课堂表现").findViewById(R.id.btn_item_cancel).performClick(); // 发布
            ShadowDialog.getLatestDialog().findViewById(R.id.button_ok).performClick();
            final Dialog waiting = ShadowDialog.getLatestDialog();
            assertTrue(SignIn.waitFor(() -> !waiting.isShowing()));
            assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        } finally {
            ServerUrls.devStudentService = real;
            failing.stop(0);
        }
    }

    /** Fourteen more activities, fifteen in all: a first page of ten rows and a second of five. */
    private static void fifteenActivities() throws Exception {
        // Each add waits until the counter passes its previous value, so the activities are
        // created one at a time and in order.
        final AtomicInteger added = new AtomicInteger();
        // Numbers 2 to 15 make fourteen additions; together with the existing 第一周课堂表现 that gives
        // fifteen.
        for (int i = 2; i <= 15; i++) {
            final int before = added.get();
            ((ChatHelper) ChatHelper.getInstance()).getGroupManager().addAssess(Settings.getInstance().getCurrentUserId(),
                    "活动" + i, "", "tp1", "2024-09-02 00:00:00", "2099-12-31 23:59:59", false, new EMValueCallBack() {
                        public void onSuccess(Object value) {
                            added.incrementAndGet();
                        }

                        // An error leaves the counter unchanged, so the waitFor below fails with
                        // that activity's number.
                        public void onError(int code, String message) {
                        }
                    });
            assertTrue("activity " + i + " added", SignIn.waitFor(() -> added.get() > before));
        }
    }

    /** The user pulls the list up to its end, as its scroll listener is told (the next page is asked for a second later). */
    private static void scrollToTheEnd(RecyclerView list) throws Exception {
        // The listener is read from RecyclerView's private mScrollListener field so it can be
        // called directly after layout, without a real fling.
        Field listener = RecyclerView.class.getDeclaredField("mScrollListener");
        listener.setAccessible(true);
        RecyclerView.OnScrollListener scroll = (RecyclerView.OnScrollListener) listener.get(SignIn.laidOut(list));
        // A downward scroll of 40 pixels followed by the idle state is the sequence the listener
        // is given as the pull to the end.
        scroll.onScrolled(list, 0, 40);
        scroll.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE);
    }

    private static void aSecondLater() {
        // Moving the clock on by one second runs the delayed next-page request; idle then drains
        // the main looper.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        SignIn.idle();
    }

    @Test
    public void aSecondScrollWhileTheNextPageLoadsAddsItsRowsOnce() throws Exception {
        SignIn.as("zhanglaoshi");
        fifteenActivities();
        final StudentsAssessmentManagementActivity list =
                Robolectric.buildActivity(StudentsAssessmentManagementActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        assertTrue("the first page arrived", SignIn.waitFor(() -> list.dataList.size() == 10));
        scrollToTheEnd(rows);
        // Holding the ChatDatabaseDao lock keeps the first next-page answer from being stored, so
        // the second scroll happens while that page is still pending.
        synchronized (ChatDatabaseDao.getInstance()) { // the answer waits to be stored, as on a slow network
            aSecondLater(); // the second page is asked for
            scrollToTheEnd(rows);
            aSecondLater();
        }
        // After the lock is released the page must arrive, and at least fifteen rows are waited
        // for before duplicates are counted.
        assertTrue("the second page arrived", SignIn.waitFor(() -> list.dataList.size() >= 15));
        SignIn.settle();
        HashSet names = new HashSet();
        for (Object row : list.dataList) {
            // Distinct avatars count the rows: 15 different values with 15 rows means the second
            // scroll added nothing twice.
            names.add(((Contact) row).getAvatar());
        }
        assertEquals(15, names.size());
        assertEquals(15, list.dataList.size());
    }

    @Test
    public void aListLeftAfterItsLastPageShowsItsFirstPageAgainAndScrollsOnToTheRest() throws Exception {
        SignIn.as("zhanglaoshi");
        fifteenActivities();
        ActivityController<StudentsAssessmentManagementActivity> screen =
                Robolectric.buildActivity(StudentsAssessmentManagementActivity.class).setup();
        final StudentsAssessmentManagementActivity list = screen.get();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        assertTrue("the first page arrived", SignIn.waitFor(() -> list.dataList.size() == 10));
        scrollToTheEnd(rows);
        aSecondLater();
        assertTrue("the second page arrived", SignIn.waitFor(() -> list.dataList.size() == 15));

        // Leaving and returning must reset the list to its first page of ten rows.
        screen.pause().stop(); // the user leaves the list and comes back
        screen.restart().start().resume();
        assertTrue("the first page is back", SignIn.waitFor(() -> list.dataList.size() == 10));
        // A later scroll must still load the second page, reaching fifteen rows again.
        scrollToTheEnd(rows);
        aSecondLater();
        assertTrue("the second page is back", SignIn.waitFor(() -> list.dataList.size() == 15));
    }
}
