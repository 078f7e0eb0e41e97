package com.obtetor.applib.swipMenulibrary;

/**
 * The swipe menu of one row of an expandable list, as handed to its menu click listener.
 */
public class SwipeMenuBridge {
}
