/*
 * Opens the teacher's homework form in SearchWebviewActivity under Robolectric and calls its
 * JavaScript bridge directly. Each picker's result must come back to the page as a javascript:
 * URL. One test picks a list option and confirms a date; the other calls a time picker from a
 * background thread, as the WebView would.
 */
package com.obtetor.applib.boyuyunmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obtetor.chatui.R;
import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.activity.SearchWebviewActivity;
import com.obtetor.chatui.activity.SignIn;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** The homework form's pickers: the page asks the bridge, the user picks, the value goes back to the page's field. */
@RunWith(RobolectricTestRunner.class)
public class CommonJsToJavaTest {

    private CommonJsToJava bridge;
    private ShadowWebView page;

    @Before
    public void openTheHomeworkForm() throws Exception {
        SignIn.as("zhanglaoshi");
        // The activity reads the form address from its url extra; here it points at the
        // development host.
        Intent intent = new Intent().putExtra("url", ServerUrls.devHost + "/Homework_mobile_teacher_add.do");
        // setup() takes the activity through create, start and resume.
        SearchWebviewActivity form = Robolectric.buildActivity(SearchWebviewActivity.class, intent).setup().get();
        page = shadowOf((android.webkit.WebView) form.findViewById(R.id.webView1));
        // the screen gets a school session first, then loads the form
        assertTrue(SignIn.waitFor(() -> page.getLastLoadedUrl() != null));
        // The object the screen registered on the WebView under the name jstojava.
        bridge = (CommonJsToJava) page.getJavascriptInterface("jstojava");
    }

    @Test
    public void aPickedOptionAndAConfirmedDateGoBackToTheirFields() {
        // Three comma-separated options, so the list below gets three rows.
        bridge.spinner("语文,数学,英语", "course", "数学");
        PopupWindow shown = bridge.popup;
        ListView options = (ListView) shown.getContentView().findViewById(R.id.slide_list);
        assertEquals(3, options.getAdapter().getCount());
        options.performItemClick(null, 2, 2);
        SignIn.idle();
        assertFalse(shown.isShowing());
        assertEquals("javascript:setValue['ddselectfield'].callback('course','\\u82f1\\u8bed')", page.getLastLoadedUrl());

        bridge.datePicker(3, "due");
        // The picker is confirmed without a change, so the expected value is built from the
        // current date.
        Calendar today = Calendar.getInstance();
        bridge.popup.getContentView().findViewById(R.id.btn_confirm).performClick();
        SignIn.idle();
        // Calendar months start at 0, hence the + 1, and neither the month nor the day is
        // zero-padded.
        String date = today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DATE);
        assertEquals("javascript:setValue['datefield'].callback(3,'due','" + date + "')", page.getLastLoadedUrl());
    }

    @Test
    public void aPickerThatThePageAsksForFromItsOwnThreadIsShown() throws Exception {
        // An error thrown on the script thread would not fail the test by itself, so it is kept
        // here and asserted on the test thread.
        final Throwable[] thrown = new Throwable[1];
        // the WebView calls the bridge on a thread of its own
        Thread script = new Thread(() -> {
            try {
                bridge.timePicker(4, "start");
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        script.start();
        // Waits for the bridge call to finish before SignIn.idle() and the checks.
        script.join();
        SignIn.idle();
        assertEquals(null, thrown[0]);
        assertTrue(bridge.popup.isShowing());
    }
}
