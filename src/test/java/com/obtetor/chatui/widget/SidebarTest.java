/*
 * Checks that touching the letter sidebar moves a contact list to the first row of the touched
 * letter's section. The list records the position it is told to select instead of scrolling. The
 * sidebar is laid out at a known height so each letter band is 10 px tall. Touches are sent as
 * single ACTION_DOWN events at chosen heights, and the recorded position is compared after each
 * one.
 */
package com.obtetor.chatui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.obtetor.chatui.adapter.ContactAdapter;
import com.obtetor.chatui.domain.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SidebarTest {

    /**
     * Written by the list's setSelection override. It stays -1 until the sidebar selects anything,
     * and keeps its last value when a touch selects nothing.
     */
    private int selected = -1;

    private void touch(Sidebar sidebar, float y) {
        long now = SystemClock.uptimeMillis();
        // Only a down event is sent, at x 5 inside the 20 px wide sidebar, so the y value alone
        // picks the letter.
        sidebar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
    }

    @Test
    public void aTouchedLetterScrollsTheContactListToThatLettersFirstRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<User> users = new ArrayList<User>();
        // row 0 is the search row, then A, B, B, D
        for (String pinyin : new String[] { "", "A", "B", "B", "D" }) {
            User user = new User("u" + users.size());
            user.setPinyin(pinyin);
            users.add(user);
        }
        ListView list = new ListView(activity) {
            @Override
            public void setSelection(int position) {
                selected = position;
            }
        };
        Sidebar sidebar = new Sidebar(activity, null);
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(sidebar);
        // The users' pinyin sets the adapter's sections. Row 0 has none, and the two B rows share
        // a section that starts at row 2.
        sidebar.setListView(list, new ContactAdapter(activity, android.R.layout.simple_list_item_1, users));
        // 28 letters (↑, A..Z, #) in 280px: 10px each
        sidebar.layout(0, 0, 20, 280);

        // 25 / 10 gives band 2, which is B after the arrow and A, so the first B row, 2, is
        // selected. In the same way 45 gives band 4, D at row 4; 35 gives band 3, C; and 2 gives
        // band 0, the arrow.
        touch(sidebar, 25); // B
        assertEquals(2, selected);
        touch(sidebar, 45); // D
        assertEquals(4, selected);
        touch(sidebar, 35); // C: no such section, the list stays
        // C has no section, so the test expects selected to remain at D's row, 4.
        assertEquals(4, selected);
        touch(sidebar, 2); // ↑: the top
        assertEquals(0, selected);
    }
}
