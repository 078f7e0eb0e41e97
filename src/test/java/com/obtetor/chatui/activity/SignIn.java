package com.obtetor.chatui.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest;
import com.obtetor.chatui.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A seed user signs in on the login screen as a user does, and the app is followed from screen to
 * screen: each screen it starts is opened with the intent it built.
 */
final class SignIn {

    private SignIn() {
    }

    /** Types the user's name and password (123456) on the login screen and follows the app to its main screen. */
    static MainActivity as(String userName) throws Exception {
        SoapRequestManagerTest.useCampusServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameInput)).setText(userName);
        ((EditText) login.findViewById(R.id.passwordInput)).setText("123456");
        login.login(null);
        open(SplashActivity.class);
        return open(MainActivity.class).get();
    }

    /** Waits for the app to start a screen of the given type, and opens it (created, started, resumed). */
    static <T extends Activity> ActivityController<T> open(Class<T> type) throws Exception {
        Intent next = null;
        for (int i = 0; i < 200; i++) {
            idle();
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent().getClassName().equals(type.getName())) {
                break;
            }
            next = null;
            Thread.sleep(50);
        }
        assertNotNull(type.getSimpleName() + " opened", next);
        ActivityController<T> screen = Robolectric.buildActivity(type, next).setup();
        idle();
        return screen;
    }

    /** Lets the main looper run what was posted to it, the server's answers included. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the condition holds (server answers arrive on other threads and post to the main looper). */
    static boolean waitFor(Condition condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            idle();
            if (condition.holds()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    interface Condition {
        boolean holds() throws Exception;
    }
}
