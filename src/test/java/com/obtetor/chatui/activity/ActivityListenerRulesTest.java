package com.obtetor.chatui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.database.ChatDatabaseDao;
import com.obtetor.chatui.widget.datePicker.NumericWheelAdapter;
import com.obtetor.chatui.widget.datePicker.WheelView;
import com.obtetor.chatui.widget.view.LoadingDialog2;
import com.parse.ParseTestReset;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The rules the screens' small listeners carry: the nickname limit, the password that belongs to
 * the account typed, the newest-first conversation order, the days of the assessment date picker
 * and the answer to a password change.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityListenerRulesTest {

    @After
    public void closeApp() {
        ChatDatabaseDao.getInstance().close();
        ParseTestReset.reset();
    }

    private static SoapObject reply(String json) {
        return new SoapObject("", "reply").addProperty("return", new SoapPrimitive(json));
    }

    @Test
    public void nicknameStopsAtTenCharactersAndCountsDown() {
        OfflinePushNickActivity activity = Robolectric.buildActivity(OfflinePushNickActivity.class).setup().get();

        activity.nickEditText.setText("abc");
        assertEquals("(\u8FD8\u53EF\u4EE5\u8F93\u5165" + 7 + "\u4E2A\u5B57\uFF09", activity.countTextView.getText().toString());

        activity.nickEditText.setText("abcdefghijkl");
        assertEquals("abcdefghij", activity.nickEditText.getText().toString());
        assertEquals("(\u8FD8\u53EF\u4EE5\u8F93\u5165" + 0 + "\u4E2A\u5B57\uFF09", activity.countTextView.getText().toString());
    }

    @Test
    public void changingTheAccountClearsThePassword() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.passwordInput.setText("secret");

        activity.usernameInput.setText("teacher3");

        assertEquals("", activity.passwordInput.getText().toString());
    }

    @Test
    public void conversationsSortNewestFirst() {
        List<Pair<Long, String>> pairs = new ArrayList<Pair<Long, String>>();
        pairs.add(new Pair<Long, String>(100L, "old"));
        pairs.add(new Pair<Long, String>(300L, "new"));
        pairs.add(new Pair<Long, String>(200L, "mid"));

        Collections.sort(pairs, new ConversationTimeComparator(null));

        assertEquals("new", pairs.get(0).second);
        assertEquals("mid", pairs.get(1).second);
        assertEquals("old", pairs.get(2).second);
    }

    @Test
    public void refusedPasswordChangeSaysSoAndAcceptedOneReturnsToLogin() {
        ChangePasswrodActivity activity = Robolectric.buildActivity(ChangePasswrodActivity.class).setup().get();

        activity.progressDialog = new LoadingDialog2(activity);
        new ChangePasswordCallback(activity).onSoapResult(reply("{\"statusCode\":\"500\",\"message\":\"wrong password\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.change_password_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.progressDialog = new LoadingDialog2(activity);
        new ChangePasswordCallback(activity).onSoapResult(reply("{\"statusCode\":\"200\",\"message\":\"ok\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.change_password_success), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void datePickerOffersTheTwentyNinthOfFebruaryInALeapYear() {
        AddAssessActivity activity = Robolectric.buildActivity(AddAssessActivity.class).get();
        activity.startDateView = new TextView(activity);
        activity.yearWheel = new WheelView(activity, null);
        activity.yearWheel.setAdapter(new NumericWheelAdapter(2000, 2036));
        activity.yearWheel.setCurrentItem(24);
        activity.monthWheel = new WheelView(activity, null);
        activity.monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        activity.monthWheel.setCurrentItem(1);
        activity.dayWheel = new WheelView(activity, null);
        activity.dayWheel.setCyclic(true);

        // Picking 2024 and February sizes the day wheel; the 29th must then be a day of its own.
        activity.wheelListener.onScrollingFinished(activity.yearWheel);
        activity.dayWheel.setCurrentItem(28);
        new AssessDialogClickListener(activity, 1).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2024-02-29", activity.startDate);
        assertEquals("2024-02-29", activity.startDateView.getText().toString());
    }
}
