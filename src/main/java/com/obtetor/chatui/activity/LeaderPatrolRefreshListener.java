package com.obtetor.chatui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class LeaderPatrolRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final LeaderPatrolRecordActivity activity;

    LeaderPatrolRefreshListener(LeaderPatrolRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // As on restart: the cache is read again and the list starts over at page 1.
        activity.isReady = true;
        activity.onRestart();
        activity.adapter.notifyDataSetChanged();
        activity.refreshLayout.setRefreshing(false);
    }
}
