package com.obtetor.chatui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.ObtetorApplication;

import org.robolectric.Robolectric;

/**
 * Signs a school user in as the login screen leaves the app, opens the main screen (which syncs
 * groups, contacts, blacklist and group members from the school server) and lets the app's
 * worker threads and the main looper answer.
 */
final class GroupJobsSupport {

    static final EMCallBack IGNORED = new EMCallBack() {
        public void onSuccess() {
        }

        public void onError(int code, String message) {
        }

        public void onProgress(int progress, String status) {
        }
    };

    interface Check {
        boolean done();
    }

    private GroupJobsSupport() {
    }

    static MainActivity signIn(String id, String userName) throws Exception {
        SoapRequestManagerTest.useCampusServer();
        Settings.getInstance().setCurrentUserId(id);
        Settings.getInstance().setCurrentUserName(userName);
        ObtetorApplication.getInstance().setUserId(id);
        EMChatManager.getInstance().login(id, "123456", IGNORED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ChatHelper helper = (ChatHelper) ChatHelper.getInstance();
        waitUntil(() -> helper.isContactsSynced() && helper.isBlacklistSynced() && helper.isPushEnabled()
                && helper.isSandboxEnabled());
        settle();
        return main;
    }

    static void waitUntil(Check check) throws InterruptedException {
        for (int i = 0; i < 500 && !check.done(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the app did not get there", check.done());
    }

    /** Lets answers already under way arrive. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Lays the view out on a phone-sized screen, so that its list rows exist. */
    static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
        return view;
    }

    /** The shown view holding this text, or null. */
    static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The row of the list (its direct child) that shows this text, or null. */
    static View rowWith(ViewGroup list, String text) {
        for (int i = 0; i < laidOut(list).getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The user taps the row (of a list's direct children). */
    static void tapRow(ListView list, View row) throws InterruptedException {
        list.performItemClick(row, list.getPositionForView(row), 0);
        settle();
    }

    /** What the school server answers now. */
    static String answer(SoapRequestManagerTest.Result result) throws Exception {
        return result.await().getProperty(0).toString();
    }
}
