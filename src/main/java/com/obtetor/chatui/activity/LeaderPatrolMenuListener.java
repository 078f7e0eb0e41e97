package com.obtetor.chatui.activity;

import android.content.Context;

import com.obtetor.chatui.widget.view.OnMenuStateChangeListener;

/**
 * While a row's swipe menu is open, pulling down does not refresh the list.
 */
class LeaderPatrolMenuListener implements OnMenuStateChangeListener {
    final LeaderPatrolRecordActivity activity;

    LeaderPatrolMenuListener(LeaderPatrolRecordActivity activity, Context context) {
        this.activity = activity;
    }

    @Override
    public void onMenuOpen(int position) {
        activity.refreshLayout.setEnabled(false);
    }

    @Override
    public void onMenuClose(int position) {
        activity.refreshLayout.setEnabled(true);
    }
}
