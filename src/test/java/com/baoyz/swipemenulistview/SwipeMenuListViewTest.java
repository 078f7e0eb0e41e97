package com.baoyz.swipemenulistview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeMenuListViewTest {

    private int[] clicked;

    /** A list of three rows, each with a "delete" and a "top" menu item, laid out 480x800. */
    private SwipeMenuListView list(final boolean handled) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SwipeMenuListView list = new SwipeMenuListView(activity);
        list.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void a(a_2 menu) {
                for (String title : new String[] { "delete", "top" }) {
                    SwipeMenuItem item = new SwipeMenuItem();
                    item.setTitle(title);
                    menu.addMenuItem(item);
                }
            }
        });
        list.setOnMenuItemClickListener(new g() {
            @Override
            public boolean a(int position, a_2 menu, int index) {
                clicked = new int[] { position, index, menu.getMenuItems().size() };
                return handled;
            }
        });
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new String[] { "a", "b", "c" }));
        activity.setContentView(list, new ViewGroup.LayoutParams(480, 800));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    /** Opens row 1 and clicks its menu item 1 ("top"). */
    private SwipeMenuLayout clickTopOfRow1(SwipeMenuListView list) {
        SwipeMenuLayout row = (SwipeMenuLayout) list.getChildAt(1);
        list.h = row;
        row.c();
        ((ViewGroup) row.getMenuView()).getChildAt(1).performClick();
        return row;
    }

    @Test
    public void menuItemClickReachesTheListenerAndClosesTheRowUnlessHandled() {
        SwipeMenuLayout row = clickTopOfRow1(list(false));
        assertArrayEquals(new int[] { 1, 1, 2 }, clicked);
        assertFalse(row.a());
    }

    @Test
    public void handledClickLeavesTheRowOpen() {
        SwipeMenuLayout row = clickTopOfRow1(list(true));
        assertArrayEquals(new int[] { 1, 1, 2 }, clicked);
        assertTrue(row.a());
    }
}
