package com.obtetor.applib.swipMenulibrary.swipemenuview;

import com.obtetor.applib.swipMenulibrary.SwipeMenuBridge;

/**
 * Told which item of the swipe menu of which row (group, child) was pressed.
 */
public interface OnMenuItemClickListener {
    void onMenuItemClick(int groupPosition, int childPosition, SwipeMenuBridge menu, int menuPosition);
}
