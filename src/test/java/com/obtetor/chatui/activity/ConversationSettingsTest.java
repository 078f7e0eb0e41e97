/*
 * A test that flips the new-message notification switch in ConversationMysetActivity and counts
 * the notifications a message raises. The helper makes the app look as if it were in the
 * background by reporting no running processes. It then sends a text from l4001 to t1002, switches
 * the chat session back to t1002, and lets pending work settle. Finally it counts the posted
 * notifications and cancels them, so each call starts from zero. The test turns notifications off
 * and expects none, then builds the settings screen again to show the stored setting, turns them
 * back on, and expects exactly one.
 */
package com.obtetor.chatui.activity;

import static com.obtetor.chatui.activity.ChatTestSupport.send;
import static com.obtetor.chatui.activity.ChatTestSupport.signInToChat;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.obtetor.chatui.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings tab's message settings decide whether new messages raise a notification. */
@RunWith(RobolectricTestRunner.class)
public class ConversationSettingsTest {

    /**
     * The notifications a message from the leader (his phone) raises on lilaoshi's phone, with the
     * app in the background (in the foreground the app only counts it).
     */
    private static int notificationsAfterAMessageFromTheLeader() throws InterruptedException {
        ActivityManager activities = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // An empty process list makes the app count as not in the foreground, where a message
        // raises a notification instead of only being counted.
        shadowOf(activities).setProcesses(Collections.<ActivityManager.RunningAppProcessInfo>emptyList());
        signInToChat("l4001");
        send("t1002", EMMessage.Type.TXT, new TextMessageBody("晚上好"));
        // Switching back to t1002 delivers the waiting message to this phone's user.
        signInToChat("t1002");
        SignIn.settle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        int count = shadowOf(manager).size();
        // Cancelling resets the count, so the next call counts only its own message.
        manager.cancelAll();
        return count;
    }

    @Test
    public void switchingNotificationsOffSilencesNewMessages() throws Exception {
        SignIn.as("lilaoshi");
        ConversationMysetActivity settings = Robolectric.buildActivity(ConversationMysetActivity.class).setup().get();
        // Turning notifications off shows the off icon and hides the sound row.
        settings.findViewById(R.id.re_notification).performClick();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_off_notification).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.re_sound).getVisibility());
        assertEquals(0, notificationsAfterAMessageFromTheLeader());

        // A new instance reads the saved setting, so the off icon shows the change was stored.
        settings = Robolectric.buildActivity(ConversationMysetActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.iv_off_notification).getVisibility());
        settings.findViewById(R.id.re_notification).performClick();
        assertEquals(1, notificationsAfterAMessageFromTheLeader());
    }
}
