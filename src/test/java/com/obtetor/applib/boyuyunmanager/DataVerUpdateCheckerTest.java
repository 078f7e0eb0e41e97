/*
 * Runs the version check and the course load through callbacks that may arrive on other threads,
 * and puts every answer into one bounded queue that the helpers read back in order. Each helper
 * starts one asynchronous call and blocks until an answer is queued, so the calls must be made one
 * after another. A failure callback queues a String, which then fails the cast in a helper that
 * expected a Boolean or a List. The test checks the verdict with no stored item, with an old
 * stored item, and after a reload.
 */
package com.obtetor.applib.boyuyunmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.easemob.EMValueCallBack;
import com.obtetor.applib.model.RecordInfo;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.activity.SignIn;
import com.obtetor.chatui.assess.AssessDataRepository;
import com.obtetor.chatui.domain.MenuItem2;

import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Cached school data (here the teacher's courses and classes, TeachClasses) is reloaded only when
 * the school says its version is newer than the one stored; a reload stores the new version.
 */
@RunWith(RobolectricTestRunner.class)
public class DataVerUpdateCheckerTest {

    /**
     * Each helper takes out the answer its call produced before the next call is made, so the
     * capacity of 4 is never reached in this test; add would throw if it were.
     */
    private final BlockingQueue<Object> answers = new ArrayBlockingQueue<Object>(4);

    @Before
    public void signIn() throws Exception {
        SignIn.as("zhanglaoshi");
    }

    private Object answer() throws Exception {
        // waitFor decides how long to wait; the assertion fails the test if nothing was queued in
        // that time, otherwise poll takes the oldest answer.
        assertTrue("answered", SignIn.waitFor(() -> !answers.isEmpty()));
        return answers.poll();
    }

    /**
     * Returns the checker's verdict for the TeachClasses key; if onCheckFailed ran instead, the
     * cast meets the String "failed" and throws ClassCastException.
     */
    private boolean needsUpdate() throws Exception {
        DataVerUpdateChecker.getInstance().checkUpdate("TeachClasses", RuntimeEnvironment.getApplication(), new UpdateCheckListener() {
            public void onUpdateChecked(boolean state) {
                answers.add(state);
            }

            public void onCheckFailed(boolean isServerError) {
                answers.add("failed");
            }
        });
        return (Boolean) answer();
    }

    /**
     * If onError runs, the queued message String makes the List cast throw, so a load error fails
     * the test here.
     */
    private List courses() throws Exception {
        AssessDataRepository.getInstance().loadTeachClasses(RuntimeEnvironment.getApplication(), new EMValueCallBack() {
            public void onSuccess(Object value) {
                answers.add(value);
            }

            public void onError(int code, String message) {
                answers.add(message);
            }
        });
        return (List) answer();
    }

    /**
     * The test takes the content of the MenuItem2 stored under TeachClasses as the stored version;
     * if no item is stored under that key, the cast chain throws NullPointerException.
     */
    private static String storedVersion() {
        return ((MenuItem2) ((ChatHelper) ChatHelper.getInstance()).getItemMap().get("TeachClasses")).getContent();
    }

    @Test
    public void anOlderStoredVersionIsReloadedAndTheNewVersionStored() throws Exception {
        // With no item saved for the key, the checker reports that an update is needed.
        assertTrue("nothing stored yet", needsUpdate());

        MenuItem2 old = new MenuItem2();
        old.setBusinessName("TeachClasses");
        old.setUpdateTime("2020-01-01 00:00:00");
        ((ChatHelper) ChatHelper.getInstance()).saveItem(old);
        // An item whose update time is older than the server's still leaves an update needed.
        assertTrue("the school has a newer version", needsUpdate());

        // Loading the courses is what stores the server's version, so after it the stored value
        // differs from the one saved above and the check answers false.
        courses();
        assertNotEquals("2020-01-01 00:00:00", storedVersion());
        assertEquals(false, needsUpdate());

        // the stored version is the school's: the courses come from the cache, 语文 with its two classes
        List cached = courses();
        // The second load must come from the cache; the test expects its first record to be course
        // k1 with two classes.
        RecordInfo chinese = (RecordInfo) cached.get(0);
        assertEquals("k1", chinese.getCourseId());
        assertEquals(2, chinese.getClassList().size());
    }
}
