/*
 * Tests a teacher's knowledge checks through the explore tab: opening a practice activity's check,
 * choosing subject, class and point, ticking a student, saving, and reading the records. Lookups
 * scan only the child views currently laid out, matching rows by their visible text, and poll with
 * SignIn.waitFor until the server's answers arrive. The record-paging tests first save 15 records
 * straight through SoapRequestManager. One of them routes the app's server calls through a local
 * SlowServer that holds every request until released, to check that a second scroll during a
 * pending load adds no duplicate rows.
 */
package com.obtetor.chatui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.obtetor.applib.boyuyunmanager.SoapRequestManager;
import com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest;
import com.obtetor.chatui.R;
import com.obtetor.chatui.ServerUrls;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A teacher's knowledge checks, from the explore tab: in the practice activity 古诗背诵检查 the
 * point 静夜思 is checked as mastered by 王小明 (his row tapped), and the next check of the activity
 * shows him as mastered (his box ticked), as do its records; a finished activity (古诗默写检查)
 * offers its records instead of a check.
 */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeCheckTest {

    /**
     * Only rows currently laid out are searched, and students are matched by the text in their
     * account view; group headers would be skipped as long as they have no account view.
     */
    private static View student(ExpandableListView students, String name) {
        for (int i = 0; i < students.getChildCount(); i++) {
            View row = students.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.account)).getText())) {
                return row;
            }
        }
        return null;
    }

    /** The tree's row of the point, as the screen lays the tree out; null if it isn't drawn. */
    private static View point(ListView tree, String name) {
        // A row matches if any view within it shows the name, so folded points, which are not
        // drawn, give null.
        for (int i = 0; i < tree.getChildCount(); i++) {
            if (SignIn.withText(tree.getChildAt(i), name) != null) {
                return tree.getChildAt(i);
            }
        }
        return null;
    }

    /** The teacher's practice activities, from the explore tab. */
    private static KnowledgePointsListActivity openList() throws Exception {
        MainActivity main = SignIn.as("zhanglaoshi").get();
        // The explore tab is opened, then its knowledge-check entry, which starts the practice
        // activity list that SignIn.open builds.
        main.findViewById(R.id.btn_search).performClick();
        SignIn.idle();
        main.findViewById(R.id.search_knowledge_check).performClick();
        return SignIn.open(KnowledgePointsListActivity.class).get();
    }

    /** The row of the named practice activity, once the list arrived. */
    private static View activity(KnowledgePointsListActivity list, final String name) throws Exception {
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerView);
        // Polls until the server's list is shown, then looks the row up again, since the lambda
        // cannot hand the view out.
        assertTrue("the practice activities arrived", SignIn.waitFor(() -> row(rows, name) != null));
        return row(rows, name);
    }

    private static View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = (TextView) rows.getChildAt(i).findViewById(R.id.name);
            // Rows without a name view are skipped instead of failing on a null cast.
            if (title != null && name.contentEquals(title.getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private static KnowledgeCheckActivity openCheck(final KnowledgePointsListActivity list) throws Exception {
        // The indicator view acts as the activity's check button; finished activities hide it, as
        // the second test checks.
        activity(list, "古诗背诵检查").findViewById(R.id.indicator).performClick(); // 检查
        final KnowledgeCheckActivity check = SignIn.open(KnowledgeCheckActivity.class).get();
        assertTrue("the students arrived", SignIn.waitFor(
                () -> student((ExpandableListView) check.findViewById(R.id.all_check_tree_point_list), "王小明") != null));
        return check;
    }

    @Test
    public void aStudentTickedAsMasteringAPointShowsAsMasteredNextTimeAndInTheRecords() throws Exception {
        KnowledgePointsListActivity list = openList();
        final KnowledgeCheckActivity check = openCheck(list);

        // the subject 语文 and its class, then the point 古诗词, which opens to show 静夜思
        GridView subjects = (GridView) check.findViewById(R.id.point_selection_grid);
        // Position 0 picks the first subject in the grid, and then the first class in the same
        // way.
        subjects.performItemClick(subjects.getChildAt(0), 0, 0);
        GridView classes = (GridView) check.findViewById(R.id.student_selection_grid);
        classes.performItemClick(classes.getChildAt(0), 0, 0);
        check.findViewById(R.id.point_header_layout).performClick();
        // The tree view is created only after the header is tapped, so the wait covers both its
        // creation and its first rows.
        assertTrue("the points are shown", SignIn.waitFor(() -> check.treeListView != null && check.treeListView.getChildCount() > 0));
        // The point starts unfolded, so the first tap folds it (the child disappears) and the
        // second unfolds it again before the child is picked.
        SignIn.tapRow(check.treeListView, point(check.treeListView, "古诗词"));
        assertNull("folded", point(check.treeListView, "静夜思"));
        SignIn.tapRow(check.treeListView, point(check.treeListView, "古诗词"));
        SignIn.tapRow(check.treeListView, point(check.treeListView, "静夜思"));

        // 王小明's row tapped: he is ticked as mastering it, and the check saved
        ExpandableListView students = (ExpandableListView) check.findViewById(R.id.all_check_tree_point_list);
        assertFalse("not mastered yet", ((CheckBox) student(students, "王小明").findViewById(R.id.check_box)).isChecked());
        View row = student(students, "王小明");
        // A tap on the student's row, not on the checkbox itself, is what ticks him.
        students.performItemClick(row, students.getPositionForView(row), 0);
        check.findViewById(R.id.save_btn).performClick();
        assertTrue("submitted", SignIn.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));

        // Opening the check again from the same list fetches the saved state afresh, so the tick
        // has to come from the server.
        KnowledgeCheckActivity again = openCheck(list);
        students = (ExpandableListView) again.findViewById(R.id.all_check_tree_point_list);
        assertTrue(((CheckBox) student(students, "王小明").findViewById(R.id.check_box)).isChecked());

        // the activity's records, as its 记录 button opens them
        View record = firstRecord(Robolectric.buildActivity(KnowledgeRecordActivity.class, new Intent(check, KnowledgeRecordActivity.class)
                .putExtra("AddAssessTarget_title", "古诗背诵检查").putExtra("activityId", "pa1")).setup().get());
        assertEquals("静夜思", ((TextView) record.findViewById(R.id.knowledge_name)).getText().toString());
        assertEquals("王小明", ((TextView) record.findViewById(R.id.knowledge_code)).getText().toString());
        assertEquals("七年级1班", ((TextView) record.findViewById(R.id.knowledge_dept)).getText().toString());
    }

    private static View firstRecord(KnowledgeRecordActivity records) throws Exception {
        final RecyclerView rows = (RecyclerView) records.findViewById(R.id.recyclerView);
        // Waits for both a first row and its bound name view, so a row that is laid out but not
        // yet filled in does not count.
        assertTrue("the records arrived", SignIn.waitFor(() -> rows.getChildCount() > 0
                && rows.getChildAt(0).findViewById(R.id.knowledge_name) != null));
        return rows.getChildAt(0);
    }

    @Test
    public void aFinishedCheckOffersItsRecordsOfWhoMasteredWhat() throws Exception {
        View finished = activity(openList(), "古诗默写检查");
        // A finished activity hides its check button, leaving only the records.
        assertEquals(View.INVISIBLE, finished.findViewById(R.id.indicator).getVisibility());
        finished.findViewById(R.id.btn_assess_check).performClick(); // 记录
        View record = firstRecord(SignIn.open(KnowledgeRecordActivity.class).get());
        assertEquals("古诗词", ((TextView) record.findViewById(R.id.knowledge_name)).getText().toString());
        assertEquals("刘小红", ((TextView) record.findViewById(R.id.knowledge_code)).getText().toString());
        assertEquals("七年级1班", ((TextView) record.findViewById(R.id.knowledge_dept)).getText().toString());
        assertEquals("张老师", ((TextView) record.findViewById(R.id.knowledge_state)).getText().toString());
    }

    @Test
    public void aNewPracticeActivityGoesOnToItsCheck() throws Exception {
        openList().findViewById(R.id.addeb).performClick();
        AddAssessActivity add = SignIn.open(AddAssessActivity.class).get();
        ((EditText) add.findViewById(R.id.common_exam_content)).setText("古诗新学检查");
        add.findViewById(R.id.common_exam_submit).performClick();
        Intent next = SignIn.nextScreen();
        assertNotNull("a screen opened after the save", next);
        assertEquals(KnowledgeCheckActivity.class.getName(), next.getComponent().getClassName());
        // The check screen that opens next must receive the id of the activity just created.
        assertNotNull(next.getStringExtra("activityId"));
    }

    /** 古诗背诵检查's records once 15 were taken (three points by three students, then two), its first page shown. */
    private static KnowledgeRecordActivity fifteenRecords() throws Exception {
        SignIn.as("zhanglaoshi");
        // Two saves of three students each: 3 points give 9 records and 2 points give 6, 15 in
        // all.
        for (String points : new String[] {"kp1,kp2,kp3", "kp1,kp2"}) {
            SoapRequestManagerTest.Result saved = new SoapRequestManagerTest.Result();
            new SoapRequestManager().submitKnowledgeCheck("pa1", points, "s2001,s2002,s2003", "c1", saved);
            // Each save is awaited so that both are on the server before the records screen asks
            // for them.
            saved.await();
        }
        final KnowledgeRecordActivity records = Robolectric.buildActivity(KnowledgeRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KnowledgeRecordActivity.class).putExtra("activityId", "pa1")).setup().get();
        // The first page holds 10 records, which leaves 5 for the next page.
        assertTrue("the first page arrived", SignIn.waitFor(() -> records.items.size() == 10));
        return records;
    }

    @Test
    public void scrollingToTheEndOfTheRecordsShowsTheNextOnes() throws Exception {
        final KnowledgeRecordActivity records = fifteenRecords();
        // The load-more task is run directly, as scrolling to the end would start it, and fetches
        // the remaining 5 for a total of 15.
        new KnowledgeRecordLoadMoreTask(new KnowledgeRecordScrollListener(records)).run(); // scrolled to the end: the next page
        assertTrue("the other five arrived", SignIn.waitFor(() -> records.items.size() == 15));
    }

    @Test
    public void scrollingAgainWhileTheNextRecordsAreOnTheirWayShowsEachOnce() throws Exception {
        final KnowledgeRecordActivity records = fifteenRecords();
        RecyclerView rows = SignIn.laidOut((RecyclerView) records.findViewById(R.id.recyclerView));
        KnowledgeRecordScrollListener scroll = new KnowledgeRecordScrollListener(records);
        // From here on, the app's calls to the student service go through the local server and
        // wait until released, so the first page request is still pending when the second scroll
        // comes.
        final SlowServer slow = new SlowServer();
        try {
            for (int i = 0; i < 2; i++) { // to the end, and there again before the next page came
                scroll.onScrolled(rows, 0, 100);
                scroll.onScrollStateChanged(rows, RecyclerView.SCROLL_STATE_IDLE);
                // A second of looper time lets any load that each scroll started send its request
                // before the next scroll.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            slow.released.countDown();
            // The wait also requires every forwarded request to be answered, so no late page can
            // arrive after the count below.
            assertTrue("the next page arrived", SignIn.waitFor(() -> records.items.size() >= 15 && slow.answered.get() == slow.asked.get()));
            SignIn.settle();
            // Exactly 15: the 5 remaining records loaded twice would give 20.
            assertEquals(15, records.items.size());
        } finally {
            slow.close();
        }
    }

    /** The school server over a slow network: what the app sends it is answered once released. */
    private static final class SlowServer implements HttpHandler {
        /**
         * Field initializers run before the constructor body replaces the URL, so this keeps the
         * real service address for forwarding and restoring.
         */
        final String real = ServerUrls.devStudentService;
        final CountDownLatch released = new CountDownLatch(1);
        final AtomicInteger asked = new AtomicInteger();
        final AtomicInteger answered = new AtomicInteger();
        /**
         * Port 0 lets the system choose a free port on the loopback address; the constructor reads
         * it back to build the redirect URL.
         */
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);

        SlowServer() throws IOException {
            server.createContext("/", this);
            // A cached pool lets several held requests wait at once; a single thread would queue
            // the second request behind the first.
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            // The app reads this static address for its student-service calls, so every later
            // request lands in handle.
            ServerUrls.devStudentService = "http://127.0.0.1:" + server.getAddress().getPort() + "/services/studentWebService";
        }

        public void handle(HttpExchange exchange) throws IOException {
            // Requests are counted on arrival, and answered is counted only after the reply is
            // written, so the two counts are equal only once nothing is in flight.
            asked.incrementAndGet();
            byte[] request = readAll(exchange.getRequestBody());
            try {
                // Waits for the release, but after 20 seconds forwards anyway, so a test that
                // never releases does not hang forever.
                released.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(real).openConnection();
            // Setting output makes HttpURLConnection send the stored body as a POST to the real
            // service.
            connection.setDoOutput(true);
            connection.getOutputStream().write(request);
            byte[] answer = readAll(connection.getInputStream());
            // The real service's status code and body are passed back unchanged.
            exchange.sendResponseHeaders(connection.getResponseCode(), answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
            answered.incrementAndGet();
        }

        void close() {
            // Releases any held requests before restoring the address and stopping, so handler
            // threads are not left waiting out their 20 seconds.
            released.countDown();
            ServerUrls.devStudentService = real;
            server.stop(0);
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads until read returns -1 at end of stream; the 4096-byte buffer sets only the
            // chunk size, not a limit.
            for (int n; (n = in.read(buffer)) > 0; ) {
                all.write(buffer, 0, n);
            }
            return all.toByteArray();
        }
    }
}
