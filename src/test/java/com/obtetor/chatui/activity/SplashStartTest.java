package com.obtetor.chatui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.obtetor.applib.chat.ChatHelper;
import com.obtetor.chatui.ChatModel;
import com.easemob.chat.EMChatManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher: with nobody signed in (and the guide seen), the splash screen leads to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

    @Test
    public void nobodySignedInLeadsToTheLoginScreen() throws Exception {
        EMChatManager.getInstance().logout(false, null);
        ((ChatModel) ChatHelper.getInstance().getAppModel()).setWelcomePageOn(false);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // The splash waits two seconds on its own thread before it moves on.
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash moved on", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
