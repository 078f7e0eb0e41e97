/*
 * Drives the dynamics screens end to end under Robolectric. Each test signs in through SignIn and
 * then moves from screen to screen by building every activity from the intent the one before it
 * started, so each screen gets the same extras. List loads, posts, comments and deletes finish off
 * the main thread, so each step asserts on SignIn.waitFor before it reads views. Static state is
 * shared across steps: DynamicActivity.items is read as the feed's current rows, and
 * AttachmentStore.attachments holds the picked pictures until it is cleared.
 */
package com.obtetor.chatui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obtetor.applib.boyuyunmanager.SoapRequestManager;
import com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest;
import com.obtetor.applib.model.ItemInfo;
import com.obtetor.applib.model.RecordInfo;
import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.upload.AttachmentStore;
import com.obtetor.chatui.widget.SwipeListView;
import com.obtetor.chatui.widget.view.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A teacher posts a dynamic with a picture from the explore tab; it is listed with its text, and a comment shows under it. */
@RunWith(RobolectricTestRunner.class)
public class DynamicJobTest {

    /** The text of the row view at a list position (headers counted). */
    static String text(SwipeListView list, int position, int id) {
        // Builds a fresh row from the adapter instead of reading an on-screen child, so this works
        // even when the list was never laid out; callers pass positions that already include the
        // header views.
        View row = list.getAdapter().getView(position, null, list);
        // The id must name a TextView inside that row, or the cast throws ClassCastException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aPostedDynamicIsListedAndACommentShowsUnderIt() throws Exception {
        // SignIn.as returns the main activity's controller, and get() takes the activity from it.
        MainActivity main = SignIn.as("zhanglaoshi").get();
        main.findViewById(R.id.btn_search).performClick();
        // Letting the main looper run after the tab switch lets the tab's views settle before the
        // next click.
        SignIn.idle();
        // This view is found by its numeric resource id, and the click starts the activity that
        // the next line builds.
        main.findViewById(2131624504).performClick();
        // The controller is kept, unlike on most screens, so the feed can be paused and resumed
        // after the post.
        ActivityController<DynamicActivity> feed = Robolectric.buildActivity(DynamicActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        final DynamicActivity dynamics = feed.get();
        // The feed must show at least one row before posting, so the later lookup reads a loaded
        // list.
        assertTrue(SignIn.waitFor(() -> dynamics.listView.getAdapter() != null && dynamics.listView.getAdapter().getCount() > 0));

        dynamics.findViewById(R.id.publish_layout).performClick();
        final Publish_dynamic_activity publish = Robolectric.buildActivity(Publish_dynamic_activity.class,
                shadowOf(dynamics).getNextStartedActivity()).setup().get();
        // A non-null courseId shows that the course list has been applied, which comes before the
        // release click.
        assertTrue(SignIn.waitFor(() -> publish.courseId != null));
        File picture = File.createTempFile("homework", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AttachmentStore.addImage("file://" + picture.getPath());
        ((EditText) publish.findViewById(R.id.dynamic_edit)).setText("明天春游，请带水。");
        publish.findViewById(R.id.btn_release).performClick();
        // The publish screen finishing is the sign that the post went through.
        assertTrue(SignIn.waitFor(publish::isFinishing));

        // Running the feed's onPause and onResume is what the test relies on to show the new post
        // on return.
        feed.pause().resume();
        SwipeListView list = dynamics.listView;
        // The first data row sits just after the headers, and the newest dynamic is expected
        // there.
        int first = list.getHeaderViewsCount();
        // the list is fetched on another thread and shown on the main one
        assertTrue(SignIn.waitFor(() -> "明天春游，请带水。".equals(text(list, first, R.id.content))));
        View row = list.getAdapter().getView(first, null, list);
        // A visible singleImage view shows that the post kept its one picture.
        assertEquals(View.VISIBLE, row.findViewById(R.id.singleImage).getVisibility());

        row.findViewById(R.id.content_layout).performClick();
        Intent opened = shadowOf(dynamics).getNextStartedActivity();
        final StatusDetailActivity detail = Robolectric.buildActivity(StatusDetailActivity.class, opened).setup().get();
        // The reply bar turning visible marks the detail as loaded, so the comment controls can be
        // used.
        assertTrue(SignIn.waitFor(() -> detail.replyBar.getVisibility() == View.VISIBLE));
        // Tapping ll_comment before typing makes the text a fresh comment and not a reply.
        detail.findViewById(R.id.ll_comment).performClick();
        detail.commentInput.setText("好的，收到");
        detail.findViewById(R.id.btn_send).performClick();
        // the comments are fetched on another thread, then shown (with their count) on the main one
        assertTrue(SignIn.waitFor(() -> detail.commentTab.getText().toString().endsWith(" 1")));

        SwipeListView comments = detail.listView;
        assertEquals("好的，收到", text(comments, comments.getHeaderViewsCount(), R.id.content));
        assertEquals("张老师", text(comments, comments.getHeaderViewsCount(), R.id.nick_name));
    }

    @Test
    public void aReplyNamesWhomItAnswersAndTheLikeTabListsWhoLiked() throws Exception {
        // Only the signed-in session is used here; DynamicActivity is built with no intent.
        SignIn.as("zhanglaoshi");
        final DynamicActivity dynamics = Robolectric.buildActivity(DynamicActivity.class).setup().get();
        assertTrue(SignIn.waitFor(() -> dynamics.listView.getAdapter() != null && dynamics.listView.getAdapter().getCount() > 0));
        SwipeListView list = dynamics.listView;
        // The last row is headers + items - 1; with one header and five items that is 1 + 5 - 1 =
        // 5.
        int meeting = list.getHeaderViewsCount() + DynamicActivity.items.size() - 1; // the seed's 家长会 notice, the oldest
        list.getAdapter().getView(meeting, null, list).findViewById(R.id.content_layout).performClick();
        final StatusDetailActivity detail = Robolectric.buildActivity(StatusDetailActivity.class,
                shadowOf(dynamics).getNextStartedActivity()).setup().get();
        // The seeded notice is expected to hold exactly one comment and one like before the reply.
        assertTrue(SignIn.waitFor(() -> detail.comments.size() == 1 && detail.likeList.size() == 1));
        SwipeListView feeds = detail.listView;
        int top = feeds.getHeaderViewsCount();

        // tapping 王爸爸's comment answers him
        feeds.getAdapter().getView(top, null, feeds).performClick();
        assertEquals("p3001", detail.replyTargetId);
        detail.commentInput.setText("周五见");
        detail.findViewById(R.id.btn_send).performClick();
        assertTrue(SignIn.waitFor(() -> detail.comments.size() == 2));
        // The reply lands after the existing comment, at top + 1, and its shown text carries the
        // reply prefix and name.
        assertEquals("回复 王爸爸: 周五见", text(feeds, top + 1, R.id.content));

        detail.likeTab.performClick();
        // The like tab reuses the same list, so rows minus headers and footers give the likers;
        // one is expected.
        assertEquals(1, feeds.getAdapter().getCount() - top - feeds.getFooterViewsCount());
        assertEquals("王爸爸", text(feeds, top, R.id.nick_name));
    }

    @Test
    public void aDynamicDeletedFromItsDetailLeavesTheListAndTheSchool() throws Exception {
        SignIn.as("zhanglaoshi");
        SoapRequestManagerTest.Result posted = new SoapRequestManagerTest.Result();
        // The dynamic is posted straight through the SOAP manager and awaited, so it is already
        // the newest on the server when the feed loads.
        new SoapRequestManager().submitScores("t1001", "k1", "通知", "今天停课。", "c1,", "", posted);
        posted.await();
        final DynamicActivity dynamics = Robolectric.buildActivity(DynamicActivity.class).setup().get();
        assertTrue(SignIn.waitFor(() -> dynamics.listView.getAdapter() != null
                && "今天停课。".equals(DynamicActivity.items.get(0).getContent())));
        SwipeListView list = dynamics.listView;
        list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.content_layout).performClick();
        final StatusDetailActivity detail = Robolectric.buildActivity(StatusDetailActivity.class,
                shadowOf(dynamics).getNextStartedActivity()).setup().get();
        assertTrue(SignIn.waitFor(() -> detail.replyBar.getVisibility() == View.VISIBLE));

        detail.findViewById(R.id.ll_delete).performClick();
        // The OK button of the delete dialog confirms the removal.
        detail.deleteDialog.findViewById(R.id.dialog_ok_btn2).performClick(); // 确定
        assertTrue(SignIn.waitFor(detail::isFinishing));
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
        // The dynamic must be gone from the in-memory list as well as from the server below.
        for (Item item : DynamicActivity.items)
            assertNotEquals("今天停课。", item.getContent());
        SoapRequestManagerTest.Result listed = new SoapRequestManagerTest.Result();
        // Page 1 of size 10 holds the newest dynamics, where the deleted one would have been.
        new SoapRequestManager().fetchDynamics(1, 10, listed);
        assertFalse(listed.answer().contains("今天停课。"));
    }

    @Test
    public void aPictureThatFailsToUploadClosesTheDialogAndSaysSo() throws Exception {
        SignIn.as("zhanglaoshi");
        final Publish_dynamic_activity publish = Robolectric.buildActivity(Publish_dynamic_activity.class).setup().get();
        assertTrue(SignIn.waitFor(() -> publish.courseId != null));
        // The URI points to a file that does not exist, so the picture upload fails.
        AttachmentStore.addImage("file:///sdcard/DCIM/deleted.png"); // removed after it was picked
        try {
            ((EditText) publish.findViewById(R.id.dynamic_edit)).setText("明天春游，请带水。");
            publish.findViewById(R.id.btn_release).performClick();
            // The loading dialog closes on failure, a failure toast shows, and the screen stays
            // open for another try.
            assertTrue(SignIn.waitFor(() -> !publish.loadingDialog.isShowing()));
            assertEquals(publish.getString(R.string.root_we_upload_fail), ShadowToast.getTextOfLatestToast());
            assertFalse(publish.isFinishing());
        } finally {
            // Clearing the static attachments in finally keeps the missing picture out of later
            // tests in the same process.
            AttachmentStore.attachments.clear();
        }
    }

    @Test
    public void aTeacherOfThreeCoursesPicksTheThirdWithItsTwoClasses() throws Exception {
        SignIn.as("zhanglaoshi");
        final Publish_dynamic_activity publish = Robolectric.buildActivity(Publish_dynamic_activity.class).setup().get();
        assertTrue(SignIn.waitFor(() -> publish.courseId != null));
        // Three courses are built so that only the third has two classes, which sets it apart from
        // the first two.
        RecordInfo chinese = new RecordInfo("语文", "k1", "t1001", 1), maths = new RecordInfo("数学", "k2", "t1001", 2),
                music = new RecordInfo("音乐", "k3", "t1001", 3);
        ItemInfo one = new ItemInfo("一年级1班", "c1", "k1", "小学", "g1", 1), two = new ItemInfo("一年级2班", "c2", "k1", "小学", "g1", 2);
        chinese.setClasses(Arrays.asList(one));
        maths.setClasses(Arrays.asList(one));
        music.setClasses(Arrays.asList(one, two));
        // Calling the callback directly replaces the course list that the server gave on start.
        new CourseListCallback(publish).onSuccess(Arrays.asList(chinese, maths, music)); // as the server lists them
        // The grid is laid out first so child 2 exists; the click at position 2 picks the third
        // course.
        SignIn.laidOut(publish.courseGrid).performItemClick(publish.courseGrid.getChildAt(2), 2, 2);
        assertEquals("k3", publish.courseId);
        // courseId and classes follow the picked course: k3, with its two classes.
        assertEquals(2, publish.classes.size());
    }
}
