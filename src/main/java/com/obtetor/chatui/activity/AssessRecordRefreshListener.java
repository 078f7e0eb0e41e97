/*
 * Pull-to-refresh for the assessment record list: empties both the shown list and the cache,
 * resets to page 1 and reloads. The cache must be cleared because the load callback appends to it
 * rather than replacing it.
 */
package com.obtetor.chatui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class AssessRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final StudentAssessRecordActivity activity;

    AssessRecordRefreshListener(StudentAssessRecordActivity assessRecordActivity) {
        activity = assessRecordActivity;
    }

    @Override
    public void onRefresh() {
        activity.adapter.setLoadingAndFooter(true, false);
        activity.recordList.clear();
        activity.cachedRecords.clear();
        activity.pageNumber = 1;
        activity.loadRecords(activity.activityId, activity.pageNumber);
        activity.swipeRefresh.setRefreshing(false);
    }
}
