/*
 * Each test builds a screen directly or signs in through SignIn.as, acts on its views by id or by
 * their shown text, then checks what followed: the intent of the next started screen, the latest
 * toast, and for the refused password the chat service's current user. Checks on server answers
 * poll through SignIn.waitFor, because those answers arrive on other threads; the empty-field
 * checks read the toast right after the tap.
 */
package com.obtetor.chatui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.obtetor.applib.chat.ChatHelper;
import com.obtetor.chatui.ChatModel;
import com.obtetor.chatui.R;
import com.easemob.chat.EMChatManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The launcher: with nobody signed in (and the guide seen), the splash screen leads to the login
 * screen, which lets in no one whose password the school refuses, and sends nothing while a field is empty. (Each other test signs in there.)
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @Test
    public void nobodySignedInLeadsToTheLoginScreen() throws Exception {
        ((ChatModel) ChatHelper.getInstance().getAppModel()).setWelcomePageOn(false);

        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The splash waits two seconds on its own thread, then starts the login screen and closes.
        Intent next = SignIn.nextScreen();
        assertNotNull("the splash moved on", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The finish is polled rather than read once, because the splash finishes on its own
        // thread after it starts the next screen.
        assertTrue(SignIn.waitFor(splash::isFinishing));
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheSchoolsAnswer() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameInput)).setText("lilaoshi");
        ((EditText) login.findViewById(R.id.passwordInput)).setText("654321");
        SignIn.tap(login.getWindow().getDecorView(), "登录");

        // The expected toast is the failed-login text followed by the server's reason, so the test
        // passes only when the school's own answer is shown.
        final String refused = login.getString(R.string.Login_failed) + "密码错误";
        assertTrue(SignIn.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast())));
        // No started screen and no current chat user together show that a refused password leads
        // nowhere and signs nobody in to the chat service.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(EMChatManager.getInstance().getCurrentUser());
    }

    @Test
    public void anEmptyNameOrPasswordIsRefusedBeforeAnythingIsSent() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With both fields empty, the name's message is the one shown.
        SignIn.tap(login.getWindow().getDecorView(), "登录");
        assertEquals(login.getString(R.string.User_name_cannot_be_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.usernameInput)).setText("lilaoshi");
        SignIn.tap(login.getWindow().getDecorView(), "登录");
        assertEquals(login.getString(R.string.Password_cannot_be_empty), ShadowToast.getTextOfLatestToast());
        // loggingIn is still false, so neither refusal started a sign-in.
        assertFalse(login.loggingIn);
    }

    @Test
    public void aSavedSessionGoesOnToTheMainScreenAndLeavesNoLoginScreenBehind() throws Exception {
        // SignIn.as leaves a session behind, so a login screen that is only created must already
        // have started the main screen and be finishing.
        SignIn.as("zhanglaoshi");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).create().get();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
