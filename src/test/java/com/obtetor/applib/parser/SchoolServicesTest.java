package com.obtetor.applib.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obtetor.applib.boyuyunmanager.SoapRequestManager;
import com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest;
import com.obtetor.applib.model.ClassInfo;
import com.obtetor.applib.model.SortableItem;
import com.obtetor.chatui.domain.PostItem;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The school jobs' requests reach the school server stand-in through SoapRequestManager, and the
 * app's own parsers read its answers: login, a create then a list, a submit then a read.
 */
@RunWith(RobolectricTestRunner.class)
public class SchoolServicesTest {

    /** Keeps what a parser reports. */
    static class Parsed implements ParseCallback {
        final CountDownLatch done = new CountDownLatch(1);
        Object value;
        int failure;

        public void onSuccess(Object result) {
            value = result;
            done.countDown();
        }

        public void onFailure(int statusCode, String message) {
            failure = statusCode;
            value = message;
            done.countDown();
        }

        Parsed await() throws InterruptedException {
            assertTrue("not parsed", done.await(20, TimeUnit.SECONDS));
            return this;
        }
    }

    private final SoapRequestManager manager = new SoapRequestManager();

    /** The return value SoapRequestManager hands the callback. */
    private static String answer(SoapRequestManagerTest.Result result) throws Exception {
        return result.await().getProperty(0).toString();
    }

    @Before
    public void setUp() throws Exception {
        SoapRequestManagerTest.useCampusServer();
        Settings.getInstance().setCurrentUserId("t1001");
    }

    private Parsed login(String userName, String password) throws Exception {
        SoapRequestManagerTest.Result result = new SoapRequestManagerTest.Result();
        manager.login(userName, StringUtils.md5Hex(password), result);
        Parsed parsed = new Parsed();
        ResponseParser.parseStatusResponse(answer(result), parsed);
        return parsed.await();
    }

    @Test
    public void loginChecksThePassword() throws Exception {
        assertEquals("200", ((ClassInfo) login("lilaoshi", "123456").value).getCode());
        assertEquals(400, login("lilaoshi", "654321").failure);
        assertEquals(400, login("nobody", "123456").failure);
    }

    @Test
    public void aCreatedGroupIsListedAmongTheJoinedGroups() throws Exception {
        SoapRequestManagerTest.Result create = new SoapRequestManagerTest.Result();
        manager.createGroup("Reading club", "", true, true, false, 200, "t1002,s2001", create);
        Parsed created = new Parsed();
        ResponseParser.parseGroupCreate(answer(create), created);
        ClassInfo info = (ClassInfo) created.await().value;
        assertEquals("200", info.getCode());

        SoapRequestManagerTest.Result list = new SoapRequestManagerTest.Result();
        manager.getGroups(list);
        Parsed listed = new Parsed();
        ResponseParser.parseBatchAsync(answer(list), listed);
        boolean found = false;
        for (Object group : (List) listed.await().value)
            found |= info.getNote().equals(((PostItem) group).getGroupId());
        assertTrue("created group not listed", found);
    }

    @Test
    public void aSubmittedKnowledgeCheckShowsInTheStudentList() throws Exception {
        SoapRequestManagerTest.Result submit = new SoapRequestManagerTest.Result();
        manager.submitKnowledgeCheck("pa1", "kp2", "s2002", "c1", submit);
        Parsed submitted = new Parsed();
        ResponseParser.parseStatusResponse(answer(submit), submitted);
        assertEquals("200", ((ClassInfo) submitted.await().value).getCode());

        SoapRequestManagerTest.Result list = new SoapRequestManagerTest.Result();
        manager.requestStudentList(list);
        Parsed students = new Parsed();
        ResponseParser.parseEditStudentAsync(answer(list), students);
        SortableItem student = null;
        for (Object item : (List) students.await().value)
            if ("s2002".equals(((SortableItem) item).getId()))
                student = (SortableItem) item;
        assertTrue(student.isAllGroupGet());
        assertEquals("kp2", student.getKnowledgeItemId());
    }
}
