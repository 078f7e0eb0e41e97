/*
 * Turns the flat-position menu callback of the base swipe list into a callback by group and child
 * for an expandable list.
 */
package com.obtetor.applib.swipMenulibrary.swipemenuview;

import android.content.Context;
import android.util.AttributeSet;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.obtetor.applib.swipMenulibrary.SwipeMenuBridge;
import com.obtetor.chatui.widget.view.ExpendSwipListView;

/**
 * The app's swipe-menu expandable list, telling menu clicks by group and child rather than by
 * flat list position.
 */
public class SwipeMenuExpandableListView extends ExpendSwipListView {

    public SwipeMenuExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This installs its own listener through setOnMenuItemClickListener, so calling that method
     * later replaces this one, and calling this again replaces the earlier adapter.
     */
    public void setOnExpandableMenuItemClickListener(final OnMenuItemClickListener listener) {
        setOnMenuItemClickListener(new com.obtetor.chatui.widget.view.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The base list gives a flat position that counts both group and child rows;
                // getExpandableListPosition packs it into a long, from which group and child are
                // read, the child being -1 for a group header row.
                long packed = getExpandableListPosition(position);
                // A new SwipeMenuBridge is made for each click; the SwipeMenu from the base list
                // is not passed on, only its item index.
                listener.onMenuItemClick(getPackedPositionGroup(packed), getPackedPositionChild(packed),
                        new SwipeMenuBridge(), index);
                return false;
            }
        });
    }
}
