/*
 * Tests the settings tab of a signed-in user and the screens it opens. Changes are checked on the
 * screen and, through serverUser, on the school server by signing in again with a given password.
 * Screens opened for a result are built from the recorded intent, and their result is handed back
 * by hand with receiveResult. The main activity is paused while a child screen is in front and
 * resumed afterwards, so the tab's values can be checked on return. The later tests check the
 * input rules on their own, in which input is refused before sending and which is refused by the
 * server.
 */
package com.obtetor.chatui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.obtetor.applib.boyuyunmanager.SoapRequestManager;
import com.obtetor.applib.boyuyunmanager.SoapRequestManagerTest;
import com.obtetor.applib.model.SettingsModel;
import com.obtetor.applib.parser.Settings;
import com.obtetor.applib.parser.StringUtils;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.ServerUrls;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings tab of a signed-in teacher and the screens it opens: logout, password change,
 * nickname and avatar (checked on the screen and on the school server), lock pattern, update
 * check, diagnose and the push nickname; then the rules those screens check before they act.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /** The user row the server gives for a sign-in, or null when it refuses the password. */
    static JSONObject serverUser(String userName, String password) throws Exception {
        // Signs in the way the app does, with the MD5 hex of the password, and waits for the
        // answer.
        SoapRequestManagerTest.Result result = new SoapRequestManagerTest.Result();
        new SoapRequestManager().login(userName, StringUtils.md5Hex(password), result);
        // optJSONObject returns null when the answer has no "user" object, which is how a refused
        // password shows here.
        return new JSONObject(result.answer()).optJSONObject("user");
    }

    @Test
    public void logoutFromTheSettingsTabReturnsToLoginAndClearsTheSession() throws Exception {
        MainActivity main = SignIn.as("lilaoshi").get();
        // An avatar file is placed in the cache dir beforehand so the test can check that logout
        // deletes it.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.png");
        assertTrue(cached.createNewFile());
        main.findViewById(R.id.btn_setting).performClick();
        SignIn.idle();
        assertEquals("李老师", ((TextView) main.findViewById(R.id.settings_my_nick)).getText().toString());

        main.findViewById(R.id.layout_logout).performClick();
        // The logout row opens a dialog, and its OK button confirms.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.button_ok).performClick();

        Intent next = SignIn.nextScreen();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        // Logout must clear the chat SDK's current user, the stored user id and the cached avatar,
        // and open the login screen.
        assertNull(EMChatManager.getInstance().getCurrentUser());
        assertNull(Settings.getInstance().getCurrentUserId());
        assertFalse(cached.exists());
    }

    @Test
    public void theSettingsTabOpensForAStudentWithoutAnAvatar() throws Exception {
        // A student without an avatar is used so the tab is shown to open and fill the nickname
        // without a picture.
        MainActivity main = SignIn.as("wangxiaoming").get();
        main.findViewById(R.id.btn_setting).performClick();
        SignIn.idle();
        assertEquals("小明", ((TextView) main.findViewById(R.id.settings_my_nick)).getText().toString());
    }

    @Test
    public void theSettingsTabShowsTheTeachersOwnAvatar() throws Exception {
        MainActivity main = SignIn.as("zhanglaoshi").get();
        main.findViewById(R.id.btn_setting).performClick();
        SignIn.idle();
        final ImageView avatar = (ImageView) main.findViewById(R.id.settings_my_avatar);
        final String address = ServerUrls.devHost + "/upload/avatar/t1001.png";
        // The drawable's bitmap must be one that the image loader cached for this exact URI, which
        // tells her picture apart from a placeholder.
        assertTrue("her picture from the school server", SignIn.waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable
                && MemoryCacheUtils.findCachedBitmapsForImageUri(address, ImageLoader.getInstance().getMemoryCache())
                        .contains(((BitmapDrawable) avatar.getDrawable()).getBitmap())));
    }

    @Test
    public void aPasswordChangedInTheSettingsSignsInAndTheScreenReturnsToLogin() throws Exception {
        SignIn.as("lilaoshi");
        // This screen is built without an intent, because only the session set by SignIn.as
        // matters.
        ConversationMysetActivity set = Robolectric.buildActivity(ConversationMysetActivity.class).setup().get();
        set.findViewById(R.id.re_password).performClick();
        ChangePasswrodActivity change = Robolectric.buildActivity(ChangePasswrodActivity.class,
                shadowOf(set).getNextStartedActivity()).setup().get();
        ((EditText) change.findViewById(R.id.editText_old_password)).setText("123456");
        ((EditText) change.findViewById(R.id.editText_new_password)).setText("abc12345");
        ((EditText) change.findViewById(R.id.editText_confirm_password)).setText("abc12345");
        // SignIn.tap presses the view labelled with this text under the decor view.
        SignIn.tap(change.getWindow().getDecorView(), "保存");
        Intent next = SignIn.nextScreen();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // After the change the old password is refused and the new one accepted, which shows the
        // server was updated.
        assertNull(serverUser("lilaoshi", "123456"));
        assertNotNull(serverUser("lilaoshi", "abc12345"));
    }

    @Test
    public void aNicknameEditedOnTheInfoScreenShowsAndIsOnTheServer() throws Exception {
        ActivityController<MainActivity> shown = SignIn.as("lilaoshi");
        MainActivity main = shown.get();
        main.findViewById(R.id.btn_setting).performClick();
        SignIn.idle();
        main.findViewById(R.id.layout_person_info).performClick();
        // Main is paused while the info screen is in front, so resuming it later shows the new
        // nickname.
        shown.pause();
        ConversationPesonInfoActivity info = Robolectric.buildActivity(ConversationPesonInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        info.findViewById(R.id.re_nick).performClick();
        // re_nick starts EditActivity for a result; the intent is kept so the result can be
        // delivered against it.
        Intent editing = shadowOf(info).getNextStartedActivityForResult().intent;
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, editing).setup().get();
        // The editor opens prefilled with the current nickname.
        assertEquals("李老师", edit.inputView.getText().toString());
        edit.inputView.setText("李明老师");
        SignIn.tap(edit.getWindow().getDecorView(), "保存");
        assertTrue(edit.isFinishing());
        // This delivers the editor's result code and intent to the info screen, as the system
        // would on return.
        shadowOf(info).receiveResult(editing, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(SignIn.waitFor(() -> "李明老师".equals(((TextView) info.findViewById(R.id.user_name)).getText().toString())));
        // the name shows at once; the school server is told beside it
        assertTrue(SignIn.waitFor(() -> "李明老师".equals(serverUser("lilaoshi", "123456").getString("nickName"))));
        // Finishing info and resuming main checks that the settings tab picks up the new name.
        info.finish();
        shown.resume();
        assertEquals("李明老师", ((TextView) main.findViewById(R.id.settings_my_nick)).getText().toString());
    }

    @Test
    public void aClippedAvatarIsUploadedAndServedFromTheSchoolServer() throws Exception {
        ByteArrayOutputStream clipped = new ByteArrayOutputStream();
        // A 120x120 JPEG at quality 60 stands for the square the clipper produces.
        Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 60, clipped);
        // The server's avatar before the upload is recorded so that a change can be detected.
        String before = serverUser("lilaoshi", "123456").getString("avatar");
        SignIn.as("lilaoshi");
        // as the clipper hands its square on (ClipPictureActivity)
        Intent clippedAvatar = new Intent(RuntimeEnvironment.getApplication(), ConversationPesonInfoActivity.class)
                .putExtra("bitmap", clipped.toByteArray());
        // Building the info screen with the bitmap extra is what starts the upload.
        Robolectric.buildActivity(ConversationPesonInfoActivity.class, clippedAvatar).setup();

        final String signedIn = Settings.getInstance().getCurrentUserAvatar();
        // The stored avatar changing from its signed-in value marks the end of the upload.
        assertTrue(SignIn.waitFor(() -> !signedIn.equals(Settings.getInstance().getCurrentUserAvatar())));
        String stored = serverUser("lilaoshi", "123456").getString("avatar");
        assertFalse("no avatar reached the server", before.equals(stored));
        String url = Settings.getInstance().getCurrentUserAvatar();
        // The stored path is relative to the server, so the URL in use is the host, a slash, and
        // that path.
        assertEquals(ServerUrls.devHost + "/" + stored, url);
        HttpURLConnection served = (HttpURLConnection) new URL(url).openConnection();
        // A real HTTP request must answer 200, so the uploaded file is actually served.
        assertEquals(200, served.getResponseCode());
        // The group manager's current user must carry the same avatar URL.
        assertEquals(url, ((ChatHelper) ChatHelper.getInstance()).getGroupManager().getCurrentUser().getAvatar());
    }

    @Test
    public void aPatternDrawnTwiceInTheLockSetupTurnsTheLockOn() {
        // No sign-in is needed; at first the lock shows its off state.
        ActivityController<ConversationMysetActivity> shown = Robolectric.buildActivity(ConversationMysetActivity.class).setup();
        ConversationMysetActivity set = shown.get();
        assertEquals(View.VISIBLE, set.findViewById(R.id.iv_off_lock).getVisibility());
        set.findViewById(R.id.re_lock).performClick();
        shown.pause();
        LockSetupActivity setup = Robolectric.buildActivity(LockSetupActivity.class,
                shadowOf(set).getNextStartedActivity()).setup().get();

        // The same four cells are drawn twice, each time followed by the right button: the first
        // records the pattern and the second confirms it.
        LockScreenTest.draw(setup.patternView, 0, 3, 6, 7);
        setup.findViewById(R.id.right_button).performClick();
        LockScreenTest.draw(setup.patternView, 0, 3, 6, 7);
        setup.findViewById(R.id.right_button).performClick();

        assertTrue(setup.isFinishing());
        SettingsModel model = ChatHelper.getInstance().getAppModel();
        assertTrue(model.isLockEnabled());
        // The pattern is kept as its cell indices joined, so 0, 3, 6, 7 gives "0367".
        assertEquals("0367", model.getLockPattern());
        shown.resume();
        // Resuming the settings screen shows the lock's on state.
        assertEquals(View.VISIBLE, set.findViewById(R.id.iv_on_lock).getVisibility());
    }

    @Test
    public void theUpdateCheckOnTheSettingsTabSaysTheVersionIsTheLatest() throws Exception {
        MainActivity main = SignIn.as("lilaoshi").get();
        main.findViewById(R.id.btn_setting).performClick();
        SignIn.idle();
        // The version label on the tab reads the app version with a prefix.
        assertEquals("版本1.0", ((TextView) main.findViewById(R.id.settings_update_versionName)).getText().toString());

        main.findViewById(R.id.layout_update).performClick();
        SignIn.idle();

        assertEquals(main.getString(R.string.new_dingdng_toast_updata), ShadowToast.getTextOfLatestToast());
        // No activity is started, so no download is offered when the version is the latest.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theDiagnoseScreenShowsTheVersionAndSaysWhenTheLogUploadFails() {
        DiagnoseActivity diagnose = Robolectric.buildActivity(DiagnoseActivity.class).setup().get();
        // The diagnose screen prefixes the same version with "V".
        assertEquals("V1.0", ((TextView) diagnose.findViewById(R.id.versionName)).getText().toString());

        diagnose.findViewById(R.id.button_upload_log).performClick();
        SignIn.idle();

        // In the test environment the log upload fails; the dialog must close and a failure toast
        // must show.
        assertFalse(diagnose.loadingDialog.isShowing());
        assertEquals(diagnose.getString(R.string.root_we_upload_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePushNicknameIsSavedWithTheChatServiceAndTheScreenCloses() throws Exception {
        SignIn.as("lilaoshi");
        final OfflinePushNickActivity nick = Robolectric.buildActivity(OfflinePushNickActivity.class).setup().get();
        nick.nickEditText.setText("李老师手机");
        nick.findViewById(R.id.btn_send).performClick();

        // the screen closes from the thread that saved the nickname, as the toast is posted
        assertTrue(SignIn.waitFor(nick::isFinishing));
        assertTrue(SignIn.waitFor(() -> "update nickname success!".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aPasswordChangeIsRefusedBeforeSendingWhenTheNewOneIsMalformedOrNotConfirmedAndAfterWhenTheOldOneIsWrong()
            throws Exception {
        SignIn.as("lilaoshi");
        ChangePasswrodActivity change = Robolectric.buildActivity(ChangePasswrodActivity.class).setup().get();
        // Each row holds old, new and confirm passwords and the toast expected; the first has a
        // malformed new password and the second a confirmation that differs.
        String[][] refused = {{"123456", "abc", "abc", change.getString(R.string.new_password_fault_mark)},
                {"123456", "abc12345", "abc12346", change.getString(R.string.two_input_not_same)}};
        for (String[] typed : refused) {
            ((EditText) change.findViewById(R.id.editText_old_password)).setText(typed[0]);
            ((EditText) change.findViewById(R.id.editText_new_password)).setText(typed[1]);
            ((EditText) change.findViewById(R.id.editText_confirm_password)).setText(typed[2]);
            SignIn.tap(change.getWindow().getDecorView(), "保存");
            assertEquals(typed[3], ShadowToast.getTextOfLatestToast());
            // progressDialog stays null, which shows that no request was started for input refused
            // on the screen.
            assertNull("nothing is sent", change.progressDialog);
        }

        // the school refuses a wrong old password
        ((EditText) change.findViewById(R.id.editText_old_password)).setText("654321");
        ((EditText) change.findViewById(R.id.editText_new_password)).setText("abc12345");
        ((EditText) change.findViewById(R.id.editText_confirm_password)).setText("abc12345");
        // Well-formed input with a wrong old password gets past the screen's checks and is refused
        // by the server.
        SignIn.tap(change.getWindow().getDecorView(), "保存");
        final String failed = change.getString(R.string.change_password_failed);
        assertTrue(SignIn.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast())));
        // After the refusal no login screen is started, and the original password still signs in.
        assertNull(shadowOf(change).getNextStartedActivity());
        assertNotNull(serverUser("lilaoshi", "123456"));
    }

    @Test
    public void theEditorRefusesUnchangedTextStripsIllegalCharactersAndKeepsScoresInRange() {
        Intent naming = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("data", "李老师").putExtra("title", "更改昵称").putExtra("type", "editName");
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, naming).setup().get();
        // Saving text equal to the passed-in data is refused, and the editor stays open.
        SignIn.tap(edit.getWindow().getDecorView(), "保存");
        assertEquals(edit.getString(R.string.root_we_content_same), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // "/" and ":" are stripped as they are typed, so "李/老:师" reads back as "李老师".
        edit.inputView.setText("李/老:师");
        assertEquals("李老师", edit.inputView.getText().toString());

        Intent scoring = new Intent(RuntimeEnvironment.getApplication(), EditActivity.class)
                .putExtra("data", "5.0").putExtra("type", "score");
        EditActivity score = Robolectric.buildActivity(EditActivity.class, scoring).setup().get();
        score.inputView.setText("99");
        // For type "score", 99 is refused with the range toast and the editor stays open.
        SignIn.tap(score.getWindow().getDecorView(), "保存");
        assertEquals("请填写-99~99整数", ShadowToast.getTextOfLatestToast());
        assertFalse(score.isFinishing());
        score.inputView.setText("-98.5");
        SignIn.tap(score.getWindow().getDecorView(), "保存");
        // -98.5 is accepted and returned unchanged as the "data" extra of the result.
        assertEquals("-98.5", shadowOf(score).getResultIntent().getStringExtra("data"));
    }

    @Test
    public void theLockSetupRefusesAShortPatternAndAConfirmationThatDiffers() {
        LockSetupActivity setup = Robolectric.buildActivity(LockSetupActivity.class).setup().get();
        View next = setup.findViewById(R.id.right_button);
        // A three-cell pattern gets the too-short toast and leaves the right button disabled.
        LockScreenTest.draw(setup.patternView, 0, 1, 2);
        assertEquals(setup.getString(R.string.lock_setup_too_short), ShadowToast.getTextOfLatestToast());
        assertFalse(next.isEnabled());

        // A four-cell pattern is long enough to go on to confirmation.
        LockScreenTest.draw(setup.patternView, 0, 1, 2, 5);
        next.performClick();
        LockScreenTest.draw(setup.patternView, 0, 1, 2, 4);
        // A confirmation that differs keeps the button disabled, keeps the screen open and leaves
        // the lock off.
        assertFalse("no okay for another pattern", next.isEnabled());
        assertFalse(setup.isFinishing());
        assertFalse(ChatHelper.getInstance().getAppModel().isLockEnabled());
    }
}
