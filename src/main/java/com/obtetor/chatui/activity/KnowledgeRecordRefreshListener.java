/*
 * On swipe-to-refresh, reloads page 1 of the records with the refresh flag set and stops the
 * spinner at once instead of waiting for the response.
 */
package com.obtetor.chatui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class KnowledgeRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final KnowledgeRecordActivity activity;

    KnowledgeRecordRefreshListener(KnowledgeRecordActivity outer) {
        activity = outer;
    }

    @Override
    public void onRefresh() {
        activity.loadList(1, true);
        activity.refreshLayout.setRefreshing(false);
    }
}
