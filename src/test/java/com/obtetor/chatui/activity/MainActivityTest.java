package com.obtetor.chatui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;

import com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.R;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The main screen of a signed-in teacher: it hosts the four tabs and switches between them, shows
 * the unread badge, and ends the session when the account signs in elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String TEACHER = "t1001";

    @Before
    public void signIn() throws Exception {
        SoapRequestManagerTest.useCampusServer();
        Settings.getInstance().setCurrentUserId(TEACHER);
        EMChatManager.getInstance().login(TEACHER, "x", new EMCallBack() {
            public void onSuccess() {
            }

            public void onError(int code, String message) {
            }

            public void onProgress(int progress, String status) {
            }
        });
    }

    @After
    public void signOut() {
        EMChatManager.getInstance().logout(false, null);
    }

    private static Fragment shownTab(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden()) {
                assertNull("one tab at a time", shown);
                shown = fragment;
            }
        }
        return shown;
    }

    private static void tap(MainActivity main, int tab) {
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hostsTheTabsAndSwitchesBetweenThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shownTab(main) instanceof ChatAllHistoryFragment);
        assertTrue(main.findViewById(R.id.btn_conversation).isSelected());

        tap(main, R.id.btn_address_list);
        assertTrue(shownTab(main) instanceof ContactlistFragment);
        assertTrue(main.findViewById(R.id.btn_address_list).isSelected());
        assertFalse(main.findViewById(R.id.btn_conversation).isSelected());

        tap(main, R.id.btn_search);
        assertTrue(shownTab(main) instanceof SearchFragment);
        tap(main, R.id.btn_setting);
        assertTrue(shownTab(main) instanceof SettingsFragment);

        // Back to the conversations: the first tab is shown again, not added a second time.
        tap(main, R.id.btn_conversation);
        assertTrue(shownTab(main) instanceof ChatAllHistoryFragment);
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void anUnreadMessageShowsTheConversationsBadge() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, main.unreadLabel.getVisibility());

        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom("s2001");
        message.setTo(TEACHER);
        message.addBody(new TextMessageBody("hello"));
        EMChatManager.getInstance().saveMessage(message);
        main.updateUnreadLabel();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, main.unreadLabel.getVisibility());
    }

    @Test
    public void aSignInElsewhereEndsTheSessionAndLeadsToTheLoginScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.showConflictDialog();

        assertTrue(main.isConflict);
        assertNull("the chat session ended", EMChatManager.getInstance().getCurrentUser());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
