/*
 * Triggers paging in the public group list: when scrolling stops with the last row visible, it
 * calls loadMore if more groups remain and no load is running.
 */
package com.obtetor.chatui.activity;

import android.widget.AbsListView;

/**
 * 群列表滑动监听器
 */
class GroupScrollListener implements AbsListView.OnScrollListener {
    final PublicGroupsActivity activity;

    GroupScrollListener(PublicGroupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Scroll state 0 is AbsListView's idle state, and an empty list never pages.
        if(scrollState == 0 && activity.listView.getCount() != 0) {
            int lastVisiblePosition = absListView.getLastVisiblePosition();
            // Example: with 40 rows, only a last visible position of 39 calls loadMore.
            if(activity.hasMore && !activity.isLoading && lastVisiblePosition == activity.listView.getCount() - 1) {
                activity.loadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
