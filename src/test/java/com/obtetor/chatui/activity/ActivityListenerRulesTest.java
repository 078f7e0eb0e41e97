/*
 * Each test drives one screen through Robolectric and checks the rule its listener keeps by
 * reading the widgets back. The nickname test types into the field and reads both the trimmed text
 * and the remaining-count label. The login test checks that a new username empties the password
 * field. The date test wires the wheels by hand onto an activity that was never set up, fires the
 * scroll-finished listener, and then fires the dialog's confirm click.
 */
package com.obtetor.chatui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.obtetor.chatui.widget.datePicker.NumericWheelAdapter;
import com.obtetor.chatui.widget.datePicker.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the screens' small listeners carry: the nickname limit, the password that belongs to
 * the account typed and the days of the assessment date picker.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityListenerRulesTest {

    @Test
    public void nicknameStopsAtTenCharactersAndCountsDown() {
        // setup() takes the activity to resumed, so the field's listener is in place before
        // anything is typed.
        OfflinePushNickActivity activity = Robolectric.buildActivity(OfflinePushNickActivity.class).setup().get();

        activity.nickEditText.setText("abc");
        // Three characters leave 7 of the ten allowed, and that number is spliced into the label
        // text.
        assertEquals("(\u8FD8\u53EF\u4EE5\u8F93\u5165" + 7 + "\u4E2A\u5B57\uFF09", activity.countTextView.getText().toString());

        // Twelve characters exceed the limit: the field keeps the first ten, and the count falls
        // to zero.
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
    public void datePickerOffersTheTwentyNinthOfFebruaryInALeapYear() {
        // Built but not set up, so nothing is inflated, and the test assigns the wheels and the
        // start date view itself.
        AddAssessActivity activity = Robolectric.buildActivity(AddAssessActivity.class).get();
        activity.startDateView = new TextView(activity);
        activity.yearWheel = new WheelView(activity, null);
        activity.yearWheel.setAdapter(new NumericWheelAdapter(2000, 2036));
        // Index 24 on a wheel starting at 2000 is 2024, and month index 1 on the 1..12 wheel is
        // February.
        activity.yearWheel.setCurrentItem(24);
        activity.monthWheel = new WheelView(activity, null);
        activity.monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        activity.monthWheel.setCurrentItem(1);
        activity.dayWheel = new WheelView(activity, null);
        activity.dayWheel.setCyclic(true);

        // Picking 2024 and February sizes the day wheel; the 29th must then be a day of its own.
        activity.wheelListener.onScrollingFinished(activity.yearWheel);
        // Index 28 on a day wheel starting at 1 is the 29th, which exists only if the listener
        // sized February for a leap year.
        activity.dayWheel.setCurrentItem(28);
        new AssessDialogClickListener(activity, 1).onClick(null);
        SignIn.idle();

        assertEquals("2024-02-29", activity.startDate);
        assertEquals("2024-02-29", activity.startDateView.getText().toString());
    }
}
