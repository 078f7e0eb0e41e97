package com.obtetor.chatui.activity;

import com.obtetor.chatui.adapter.SwipeMenuListener;
import com.obtetor.chatui.widget.SwipeMenuLayout;

/**
 * Every bound record row swipes the way the screen's list does (direction 1, as onCreate sets on
 * recyclerView).
 */
class LeaderPatrolSwipeListener implements SwipeMenuListener {
    LeaderPatrolSwipeListener(LeaderPatrolRecordActivity activity) {
    }

    @Override
    public void onMenuOpened(SwipeMenuLayout swipeLayout) {
        swipeLayout.setSwipeDirection(1);
    }
}
