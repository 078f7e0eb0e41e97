package com.obtetor.chatui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh for the management list: it loads page 1 through loadList and sets page to 2, so
 * the next scroll load asks for the page after it.
 */
class ManagementRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final StudentsAssessmentManagementActivity activity;

    ManagementRefreshListener(StudentsAssessmentManagementActivity managementActivity) {
        activity = managementActivity;
    }

    @Override
    public void onRefresh() {
        activity.page = 2;
        activity.loadList(1, true);
        activity.refreshLayout.setRefreshing(false);
    }
}
