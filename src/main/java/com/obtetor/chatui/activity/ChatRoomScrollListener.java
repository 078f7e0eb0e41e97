/*
 * Loads the next page of public chat rooms when the list stops scrolling with its last row in
 * view.
 */
package com.obtetor.chatui.activity;

import android.widget.AbsListView;

class ChatRoomScrollListener implements AbsListView.OnScrollListener {
    final PublicChatRoomsActivity activity;

    ChatRoomScrollListener(PublicChatRoomsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A null cursor means no page has been loaded yet, so there is nothing to continue from.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && activity.cursor != null) {
            // 判断是否滚动到底部
            int visiblelastindex = view.getLastVisiblePosition();
            // A load starts only if isFirstLoad is still set (it is cleared once a short page
            // arrives), no fetch is running, and the last visible position is the final index,
            // e.g. 39 in a 40-row list.
            if (activity.isFirstLoad && !activity.isLoading && visiblelastindex == activity.listView.getCount() - 1) {
                activity.loadChatRooms();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
