package com.obtetor.chatui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obtetor.applib.chat.ChatHelper;
import com.obtetor.chatui.R;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * What the tests do as a user of the app: a seed user signs in on the login screen as a user
 * does, and the app is followed from screen to screen, each screen opened with the intent it
 * built. The school server's and the chat service's answers arrive on other threads and post to
 * the main looper: the tests wait for what the user would see, and find, tap and read views by
 * the text they show.
 */
public final class SignIn {

    /** How long the app is given to get somewhere before a test gives up on it. */
    private static final long PATIENCE_MILLIS = 20000;

    private SignIn() {
    }

    /**
     * Signs out whoever is signed in (as the settings tab's logout does), types the user's name
     * and password (123456) on the login screen, taps its button and follows the app to its main
     * screen, once the syncs that start there (groups, contacts, blacklist, group members,
     * approvers) are done and the app has told the chat service it is ready.
     */
    public static ActivityController<MainActivity> as(String userName) throws Exception {
        if (ChatHelper.getInstance().isLoggedIn2()) {
            ChatHelper.getInstance().logout(false, null);
        }
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameInput)).setText(userName);
        ((EditText) login.findViewById(R.id.passwordInput)).setText("123456");
        tap(login.getWindow().getDecorView(), "登录");
        open(SplashActivity.class);
        // The splash fetches the contacts; the main screen's own fetch (the one that marks them
        // synced) is dropped while another is under way: the main screen opens once it is answered.
        final ChatHelper helper = ChatHelper.getInstance();
        final Field fetching = ChatHelper.class.getDeclaredField("rosterSyncing");
        fetching.setAccessible(true);
        assertTrue("the splash's contacts arrived", waitFor(() -> !fetching.getBoolean(helper)));
        ActivityController<MainActivity> main = open(MainActivity.class);
        assertTrue("the sign-in's syncs are done", waitFor(() -> helper.isContactsSynced()
                && helper.isBlacklistSynced() && helper.isPushEnabled() && helper.isSandboxEnabled()
                && helper.isDebugEnabled()));
        // then the app tells the chat service it is ready, which hands over what waited for the user
        final Field ready = ChatHelper.class.getDeclaredField("appInited");
        ready.setAccessible(true);
        assertTrue("the app is ready for the chat service", waitFor(() -> ready.getBoolean(helper)));
        idle();
        return main;
    }

    /** Waits for the app to start a screen of the given type, and opens it (created, started, resumed). */
    public static <T extends Activity> ActivityController<T> open(Class<T> type) throws Exception {
        Intent next = nextScreen();
        while (next != null && (next.getComponent() == null
                || !next.getComponent().getClassName().equals(type.getName()))) {
            next = nextScreen();
        }
        assertNotNull(type.getSimpleName() + " opened", next);
        ActivityController<T> screen = Robolectric.buildActivity(type, next).setup();
        idle();
        return screen;
    }

    /** Waits for the app to start another screen: the intent it started it with, or null. */
    public static Intent nextScreen() throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Lets the main looper run what was posted to it, the server's answers included. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the condition holds, or gives up (false). */
    public static boolean waitFor(Condition condition) throws Exception {
        for (long end = System.currentTimeMillis() + PATIENCE_MILLIS; ; Thread.sleep(20)) {
            idle();
            if (condition.holds()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
        }
    }

    /** Lets answers already under way arrive (for a check that nothing more happens). */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    public interface Condition {
        boolean holds() throws Exception;
    }

    /** Lays the view out on a phone-sized screen, so that its list rows exist. */
    public static <T extends View> T laidOut(T view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
        return view;
    }

    /** The shown view holding this text, or null. */
    public static View withText(View view, String text) {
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

    /** Taps the shown view that shows the given text, as a user taps a button. */
    public static void tap(View view, String text) {
        View found = withText(view, text);
        assertNotNull("no " + text, found);
        found.performClick();
    }

    /** The row of the list (its direct child) that shows this text, or null. */
    public static View rowWith(ViewGroup list, String text) {
        for (int i = 0; i < laidOut(list).getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The user taps the row (of a list's direct children). */
    public static void tapRow(ListView list, View row) throws InterruptedException {
        list.performItemClick(row, list.getPositionForView(row), 0);
        settle();
    }
}
