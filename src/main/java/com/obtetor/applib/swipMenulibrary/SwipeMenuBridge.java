package com.obtetor.applib.swipMenulibrary;

import com.baoyz.swipemenulistview.a_2;

/**
 * The swipe menu of one row of an expandable list, as the list library built it.
 */
public class SwipeMenuBridge {
    private final a_2 menu;

    public SwipeMenuBridge(a_2 menu) {
        this.menu = menu;
    }
}
