/*
 * The swipe list calls create for each menu it builds; both items get a localized title and a
 * solid background.
 */
package com.obtetor.chatui.activity;

import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.obtetor.chatui.R;

/**
 * Each contact row swipes open two buttons: call (item 0) and message (item 1), in the order
 * SwipeMenuClickListener reads them.
 */
class ContactMenuCreator implements SwipeMenuCreator {
    final SunContactFragment fragment;

    ContactMenuCreator(SunContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void create(SwipeMenu menu) {
        // The order of the addMenuItem calls fixes each item's index, so swapping them swaps which
        // action a tap runs.
        SwipeMenuItem call = new SwipeMenuItem();
        call.setTitle(menu.getContext().getString(R.string.contact_menu_call));
        // Backgrounds are ARGB ints with a 0xFF alpha, so both are fully opaque.
        call.setBackground(0xFF3F9B39);
        menu.addMenuItem(call);
        SwipeMenuItem sms = new SwipeMenuItem();
        sms.setTitle(menu.getContext().getString(R.string.contact_menu_sms));
        sms.setBackground(0xFF2F7BD9);
        menu.addMenuItem(sms);
    }
}
