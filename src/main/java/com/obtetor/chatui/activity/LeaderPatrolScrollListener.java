package com.obtetor.chatui.activity;

import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page once the list was scrolled down to its end, at most once a second, as
 * long as the last server page brought records (isReady). run() loads that page.
 */
class LeaderPatrolScrollListener extends RecyclerView.OnScrollListener implements Runnable {
    final LeaderPatrolRecordActivity activity;
    boolean scrollingDown = false;
    boolean loading = false;

    LeaderPatrolScrollListener(LeaderPatrolRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (scrollingDown && !loading && activity.isReady
                && activity.layoutManager.findLastVisibleItemPosition() >= activity.pageItems.size() - 1) {
            loading = true;
            activity.refreshLayout.postDelayed(this, 1000L);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrollingDown = dy > 0;
    }

    @Override
    public void run() {
        loading = false;
        activity.page++;
        activity.loadPage(activity.activityId, activity.page);
        activity.adapter.notifyDataSetChanged();
    }
}
