/*
 * Each test feeds a literal reply to a ResponseParser method, or to a task object run with run()
 * on the calling thread, then reads what reached a Reply. A Reply keeps the success value and the
 * count of successes apart from the failure code and text. That lets a test tell success from
 * failure, and one answer from several. One test commits the net-mode flag to preferences first,
 * because the host put before relative paths follows that stored flag.
 */
package com.obtetor.applib.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obtetor.applib.model.ClassInfo;
import com.obtetor.applib.model.StatusResponse;
import com.obtetor.applib.model.UserInfo2;
import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.domain.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The replies the jobs read on the calling thread: status replies, always-answered results, the
 * splash image and the running task count, each in the server's shape and broken.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {

    /** Keeps what a parser reports. */
    static class Reply implements ParseCallback {
        /**
         * Stays null when the parser fails, which the refused cases assert.
         */
        Object value;
        /**
         * Counts success calls, so the approver test can check for exactly one answer; failures
         * are not counted here.
         */
        int answers;
        /**
         * Boxed, so null means no failure was reported, as in the parseClassInfo case.
         */
        Integer failure;
        String message;

        public void onSuccess(Object result) {
            answers++;
            value = result;
        }

        /**
         * Each call overwrites the previous code and text, so only the last failure is kept.
         */
        public void onFailure(int statusCode, String text) {
            failure = statusCode;
            message = text;
        }
    }

    @Test
    public void aStatusReplySucceedsOnlyWith200() {
        Reply ok = new Reply();
        // A "200" code given as text leads to success, carrying a StatusResponse whose label is
        // the reply's message.
        ResponseParser.parseStatusResponse("{\"statusCode\":\"200\",\"message\":\"已保存\"}", ok);
        assertTrue(ok.value instanceof StatusResponse);
        assertEquals("已保存", ((ClassInfo) ok.value).getLabel());

        Reply refused = new Reply();
        // Any other code fails: the code is read as a number (403) and the message is passed
        // through unchanged.
        ResponseParser.parseStatusResponse("{\"statusCode\":\"403\",\"message\":\"无权限\"}", refused);
        assertNull(refused.value);
        assertEquals(Integer.valueOf(403), refused.failure);
        assertEquals("无权限", refused.message);

        Reply broken = new Reply();
        // The object is never closed, so the JSON does not parse and the failure code is 500.
        ResponseParser.parseStatusResponse("{\"statusCode\":\"200\"", broken);
        assertEquals(Integer.valueOf(500), broken.failure);
    }

    @Test
    public void aResultAlwaysAnswersWithItsCode() {
        Reply pending = new Reply();
        // parseResult succeeds even with "201" and keeps that code as text.
        ResponseParser.parseResult("{\"statusCode\":\"201\",\"message\":\"等待验证\"}", pending);
        assertEquals("201", ((ClassInfo) pending.value).getCode());

        Reply broken = new Reply();
        // With no statusCode at all, parseClassInfo still answers with success, the code "error"
        // and no failure.
        ResponseParser.parseClassInfo("{\"message\":\"no code\"}", broken);
        assertEquals("error", ((ClassInfo) broken.value).getCode());
        assertNull(broken.failure);
    }

    @Test
    public void aRefusedMemberAddAnswersOnlyWithTheFailure() {
        Reply refused = new Reply();
        ResponseParser.parseFailedUserIds("{\"statusCode\":\"404\",\"message\":\"群组不存在\"}", refused);
        assertEquals(Integer.valueOf(404), refused.failure);
        assertNull(refused.value);
    }

    @Test
    public void aRefusedUserListAnswersOnlyWithTheFailure() {
        Reply refused = new Reply();
        // For this "404" reply the task reports failure 400, not the reply's own code, and gives
        // no value.
        new UserListTask("{\"statusCode\":\"404\",\"message\":\"用户不存在\"}", true, new java.util.ArrayList(), refused).run();
        assertEquals(Integer.valueOf(400), refused.failure);
        assertNull(refused.value);
    }

    @Test
    public void aListedUsersAvatarGetsTheHostOfTheNetMode() {
        // The flag is committed synchronously to the "saveInfo" preferences before the task runs.
        // A relative avatar "upload/avatar/t1002.png" then becomes webHost +
        // "/upload/avatar/t1002.png".
        RuntimeEnvironment.getApplication().getSharedPreferences("saveInfo", 0).edit().putBoolean("SETTING_NET_MODEL", true).commit();
        Reply listed = new Reply();
        new UserListTask("{\"statusCode\":\"200\",\"message\":\"\",\"total\":\"1\",\"rows\":[{\"avatar\":\"upload/avatar/t1002.png\","
                + "\"id\":\"t1002\",\"userName\":\"lilaoshi\"}]}", false, new java.util.ArrayList(), listed).run();
        assertEquals(ServerUrls.webHost + "/upload/avatar/t1002.png", ((User) ((java.util.List) listed.value).get(0)).getAvatar());
    }

    @Test
    public void aScheduleReplyWithoutUpdateTimeStillAnswers() {
        Reply broken = new Reply();
        // A reply lacking updateTime still gets an answer: failure -1.
        new CourseScheduleParser("{\"statusCode\":\"200\",\"message\":\"\",\"rows\":[]}", new java.util.ArrayList(), broken).run();
        assertEquals(Integer.valueOf(-1), broken.failure);
    }

    @Test
    public void theSplashImageGetsTheHostOfTheNetMode() {
        String reply = "{\"statusCode\":\"200\",\"message\":\"\",\"imImage\":{\"path\":\"upload/s2.png\","
                + "\"describe\":\"开学\",\"id\":\"7\",\"imageName\":\"s2\",\"linkUrl\":\"\"}}";
        Reply dev = new Reply();
        ResponseParser.parseSplashInfo(reply, dev);
        assertEquals("s2", ((UserInfo2) dev.value).getSplashPic());
        // The expected host is read from the same setting, so the check holds in either mode. The
        // imageName fills the splash picture, and the path gets the host plus a slash.
        String host = Settings.getInstance().isNetModel() ? ServerUrls.webHost : ServerUrls.devHost;
        assertEquals(host + "/upload/s2.png", ((UserInfo2) dev.value).getPicUrl());

        Reply missing = new Reply();
        // A non-200 code is passed on, but the text is the fixed "failed", not the reply's "none".
        ResponseParser.parseSplashInfo("{\"statusCode\":\"404\",\"message\":\"none\"}", missing);
        assertEquals(Integer.valueOf(404), missing.failure);
        assertEquals("failed", missing.message);

        Reply broken = new Reply();
        // A 200 reply with no imImage object fails with 500.
        ResponseParser.parseSplashInfo("{\"statusCode\":\"200\",\"message\":\"\"}", broken);
        assertEquals(Integer.valueOf(500), broken.failure);
    }

    @Test
    public void thePageCountIsTheRunningTaskCount() {
        Reply count = new Reply();
        ResponseParser.parsePageCount("{\"statusCode\":\"200\",\"message\":\"\",\"runningTaskCount\":\"3\"}", count);
        // assertEquals compares with equals, so the value must be the Integer 3 parsed from the
        // text "3", not a String or a Long.
        assertEquals(3, count.value);

        Reply empty = new Reply();
        // An empty reply fails with 404, not with the 500 of a parse error.
        ResponseParser.parsePageCount("", empty);
        assertEquals(Integer.valueOf(404), empty.failure);

        Reply broken = new Reply();
        // A count that is not a number fails with 500.
        ResponseParser.parsePageCount("{\"statusCode\":\"200\",\"message\":\"\",\"runningTaskCount\":\"many\"}", broken);
        assertEquals(Integer.valueOf(500), broken.failure);
    }

    @Test
    public void theApproverListAnswersOnceWithEveryRow() {
        String other = "{\"name\":\"王校长\",\"id\":\"a1\",\"userId\":\"wangxiaozhang\"}";
        // String.format fills in the id, giving two departments, d1 and d2, with empty teachers
        // and children.
        String row = "{\"name\":\"教务处\",\"id\":\"%s\",\"teachers\":[],\"children\":[]}";
        Reply two = new Reply();
        new ApproverListParser("{\"statusCode\":\"200\",\"message\":\"\",\"others\":[" + other + "],\"rows\":["
                + String.format(row, "d1") + "," + String.format(row, "d2") + "]}", two).run();
        // There is one answer, whose list holds the one "others" entry plus the two rows: 1 + 2 =
        // 3.
        assertEquals(1, two.answers);
        assertEquals(3, ((java.util.List) two.value).size());

        Reply othersOnly = new Reply();
        // With no rows, the list still holds the "others" entry.
        new ApproverListParser("{\"statusCode\":\"200\",\"message\":\"\",\"others\":[" + other + "],\"rows\":[]}", othersOnly).run();
        assertEquals(1, ((java.util.List) othersOnly.value).size());
    }
}
