package com.obtetor.chatui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class AssessRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final StudentAssessRecordActivity activity;

    AssessRecordRefreshListener(StudentAssessRecordActivity assessRecordActivity) {
        activity = assessRecordActivity;
    }

    @Override
    public void onRefresh() {
        activity.footerAdapter.setFooterState(true, false);
        // Loaded results are appended, so both lists are cleared and paging restarts at 1 to avoid
        // duplicates.
        activity.records.clear();
        activity.values.clear();
        activity.page = 1;
        activity.loadRecords(activity.keyword, activity.page);
        // Stops the spinner at once, without waiting for the load.
        activity.refreshLayout.setRefreshing(false);
    }
}
