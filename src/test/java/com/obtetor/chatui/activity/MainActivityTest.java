/*
 * Signs a teacher in through SignIn and checks the main screen's tab switching, the dialog for a
 * sign-in elsewhere, and the update-notice broadcast. shownTab reads which tab fragment is
 * visible. tap clicks a tab button and then lets queued work run, so that each check sees the
 * finished switch.
 */
package com.obtetor.chatui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;

import com.obtetor.chatui.R;
import com.easemob.chat.EMChatManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The main screen of a signed-in teacher: it hosts the four tabs and switches between them, and
 * ends the session when the account signs in elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Fails if more than one added fragment is visible, and returns null when none is.
     */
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
        // Without idling, the fragment transaction the click started may not have run, and the
        // previous tab would still show.
        SignIn.idle();
    }

    @Test
    public void hostsTheTabsAndSwitchesBetweenThem() throws Exception {
        MainActivity main = SignIn.as("zhanglaoshi").get();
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
        // Four fragments after coming back to the first tab show that each tab was added once and
        // then only hidden or shown.
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void aSignInElsewhereEndsTheSessionAndLeadsToTheLoginScreen() throws Exception {
        MainActivity main = SignIn.as("zhanglaoshi").get();

        // Called directly rather than through an incoming chat event.
        main.showConflictDialog();

        assertTrue(main.isConflict);
        assertNull("the chat session ended", EMChatManager.getInstance().getCurrentUser());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the dialog finishes the main screen and opens the login screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SignIn.idle();
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUpdateNoticeIsShownOnlyWhenThisAppSendsIt() throws Exception {
        MainActivity main = SignIn.as("zhanglaoshi").get();
        Intent notice = new Intent("easemob.demo.cilent.changeevent.toast")
                .putExtra("apkUrl", "http://localhost/chatui.apk").putExtra("updateLog", "修复了聊天记录");
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        // Installing a second package lets the test get a context for it, so the same broadcast
        // can be sent from another package.
        shadowOf(main.getPackageManager()).installPackage(other);

        main.createPackageContext("com.example.other", 0).sendBroadcast(notice);
        SignIn.idle();
        // The dialog field stays null, so no dialog was built for the foreign broadcast.
        assertNull(main.updateDialog);

        main.sendBroadcast(notice);
        SignIn.idle();
        // The same intent sent from the app's own context opens the dialog.
        assertTrue(main.updateDialog.isShowing());
    }
}
